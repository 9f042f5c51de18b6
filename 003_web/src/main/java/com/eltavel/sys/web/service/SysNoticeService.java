/*
 * Notice service that writes with SysNoticeEntity and reads with a SysNoticeDto filter, returning
 * SysNoticeVo views.
 */
package com.eltavel.sys.web.service;

import com.eltavel.sys.api.dto.notice.SysNoticeDto;
import com.eltavel.sys.api.model.SysNoticeEntity;
import com.eltavel.sys.api.vo.SysNoticeVo;

import java.util.List;

public interface SysNoticeService {
    /**
     * 新增
     * @param sysNoticeEntity
     */
    void sysNoticeSave(SysNoticeEntity sysNoticeEntity);

    /**
     * 查询
     * @param sysNoticeDto
     * @return
     */
    List<SysNoticeVo> sysNoticeSelect(SysNoticeDto sysNoticeDto);

    /**
     * 修改
     * @param sysNoticeEntity
     */
    void sysNoticeUpdate(SysNoticeEntity sysNoticeEntity);

    /**
     * 删除
     * @param sysNoticeEntity
     */
    void sysNoticeDelete(SysNoticeEntity sysNoticeEntity);

    /**
     * Returns one SysNoticeVo from the same filter DTO that sysNoticeSelect turns into a list, so
     * callers get a single view rather than a list.
     */
    SysNoticeVo sysNoticeSelectLast(SysNoticeDto sysNoticeDto);

}
