/*
 * MyBatis-Plus mapper for health pop entities. It adds one paged list query filtered by a DTO.
 */
package com.eltavel.sys.data.repository;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.netHospital.HealthPopDTO;
import com.eltavel.sys.api.model.netHospital.SysHealthPopEntity;

import org.apache.ibatis.annotations.Param;

public interface SysHealthPopMapper extends BaseMapper<SysHealthPopEntity> {


    /**
     * The page and dto are both named, so the statement reads filter fields with the dto prefix
     * and paging applies to the page argument.
     */
    IPage<SysHealthPopEntity> pageList(@Param("page") Page<SysHealthPopEntity> page, @Param("dto") HealthPopDTO dto);
}
