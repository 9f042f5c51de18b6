/*
 * Operation log rows: a bulk removal by id and a paged, filtered query.
 */
package com.eltavel.sys.data.repository;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.SysOperLogDto;
import com.eltavel.sys.api.model.SysOperLogEntity;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 操作日志表 Mapper 接口
 * </p>
 *
 */
public interface SysOperLogMapper extends BaseMapper<SysOperLogEntity> {

    Boolean removeSysOperLog(Long[] ids);

    /**
     * Only the filter is named (dto); MyBatis-Plus finds the Page by its type and sets the total
     * on the returned IPage.
     */
    IPage<SysOperLogEntity> selectPageOperlog(Page<SysOperLogEntity> page, @Param("dto")SysOperLogDto dto);
}
