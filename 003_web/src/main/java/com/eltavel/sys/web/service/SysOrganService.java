/*
 * Organ service with separate save, update and filter DTOs and deletion by an Integer id array.
 * sysOrganSelect has no Page parameter yet returns a MyBatis-Plus Page of SysOrganVo, so page
 * settings never arrive as a Page argument.
 */
package com.eltavel.sys.web.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.organ.SysOrganDTO;
import com.eltavel.sys.api.dto.organ.SysOrganSaveDTO;
import com.eltavel.sys.api.dto.organ.SysOrganUpdateDTO;
import com.eltavel.sys.api.vo.organ.SysOrganVo;

/**
 * Deletion handles the whole id array in one call.
 */
public interface SysOrganService {

    /**
     * 新增
     * @param sysOrganSaveDTO
     */
    void sysOrganSave(SysOrganSaveDTO sysOrganSaveDTO);

    /**
     * 查询
     * @param sysOrganDTO
     * @return
     */
    Page<SysOrganVo> sysOrganSelect(SysOrganDTO sysOrganDTO);

    /**
     * 编辑
     * @param sysOrganUpdateDTO
     */
    void sysOrganUpdate(SysOrganUpdateDTO sysOrganUpdateDTO);

    /**
     * 删除
     * @param sysOrganIds
     */
    void sysOrganDeleteByIds(Integer[] sysOrganIds);

}
