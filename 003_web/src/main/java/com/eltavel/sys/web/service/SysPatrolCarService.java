/*
 * Patrol car service offering a filtered page of SysPatrolCarVo plus insert, update and delete.
 */
package com.eltavel.sys.web.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.SysPatrolCarDTO;
import com.eltavel.sys.api.vo.SysPatrolCarVo;

/**
 * All four methods take the same SysPatrolCarDTO, so one type serves as filter, new record,
 * changed record and delete key. There is no separate save or update DTO.
 */
public interface SysPatrolCarService {

    /**
     * 查询巡回车列表
     * @param page
     * @param sysPatrolCarDTO
     * @return
     */
    IPage<SysPatrolCarVo> sysPatrolCarSelect(Page page, SysPatrolCarDTO sysPatrolCarDTO);

    /**
     * 增加巡回车
     * @param sysPatrolCarDTO
     */
    void sysPatrolCarInsert(SysPatrolCarDTO sysPatrolCarDTO);

    /**
     * 编辑巡回车
     * @param sysPatrolCarDTO
     */
    void sysPatrolCarUpdate(SysPatrolCarDTO sysPatrolCarDTO);


    /**
     * 删除巡回车
     * @param sysPatrolCarDTO
     */
    void sysPatrolCarDelete(SysPatrolCarDTO sysPatrolCarDTO);

}
