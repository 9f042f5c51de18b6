/*
 * Declares four patrol-car statements (a paged select, a delete, an insert and an update), and
 * each one reads its input under the name dto.
 */
package com.eltavel.sys.data.repository;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.SysPatrolCarDTO;
import com.eltavel.sys.api.vo.SysPatrolCarVo;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * Does not extend BaseMapper, so only these four statements exist, and the three writes report no
 * affected-row count.
 */
@Mapper
public interface SysPatrolCarMapper {

    IPage<SysPatrolCarVo> sysPatrolCarSelect(@Param("page") Page page, @Param("dto") SysPatrolCarDTO sysPatrolCarDTO);

    void sysPatrolCarDelete(@Param("dto") SysPatrolCarDTO sysPatrolCarDTO);

    void sysPatrolCarInsert(@Param("dto") SysPatrolCarDTO sysPatrolCarDTO);

    void sysPatrolCarUpdate(@Param("dto") SysPatrolCarDTO sysPatrolCarDTO);
}
