/*
 * MyBatis-Plus mapper for tenant records, adding paged listing, bulk delete by id array and a
 * relation check to BaseMapper's inherited CRUD.
 */
package com.eltavel.sys.data.repository;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.CheckRelationDto;
import com.eltavel.sys.api.dto.tenant.SysTenantDTO;
import com.eltavel.sys.api.model.tenant.SysTenantEntity;
import com.eltavel.sys.api.vo.tenant.SysTenantVo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SysTenantMapper extends BaseMapper<SysTenantEntity> {

    List<SysTenantVo> sysTenantSelect(@Param("page") Page page,@Param("dto") SysTenantDTO sysTenantDTO);
    /**
     * MyBatis returns the affected row count.
     */
    int sysTenantDelete(Integer[] id);
    /**
     * 判断租户关系
     */
    List<CheckRelationDto> checkRelation(Integer[] id);

}
