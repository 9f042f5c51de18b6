/*
 * MyBatis-Plus mapper for SysWardEntity that adds a paged view query and a batch delete taking ids
 * and a tenant id.
 */
package com.eltavel.sys.data.repository;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.ward.QueryWardPageDto;
import com.eltavel.sys.api.model.ward.SysWardEntity;
import com.eltavel.sys.api.vo.ward.SysWardVo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 病区信息 Mapper 接口
 *
 */
public interface SysWardMapper extends BaseMapper<SysWardEntity> {

    /**
     * The result is a List rather than an IPage, and the statement can read the raw Page as page.*
     * and the filter as dto.*.
     */
    List<SysWardVo> selectPageList(@Param("page") Page objectPage, @Param("dto") QueryWardPageDto dto);

    /**
     * 批量删除
     */
    int deletList(@Param("ids") Integer[] ids, @Param("tenantId") Integer tenantId);
}
