/*
 * Passes notice saves, listings, updates, deletes and the single-notice lookup of
 * sysNoticeSelectLast straight to SysNoticeMapper. No checks or conversions are added here, so all
 * filtering and ordering live in the mapper's queries.
 */
package com.eltavel.sys.web.service.impl;

import com.eltavel.sys.api.dto.notice.SysNoticeDto;
import com.eltavel.sys.api.model.SysNoticeEntity;
import com.eltavel.sys.api.vo.SysNoticeVo;
import com.eltavel.sys.data.repository.SysNoticeMapper;
import com.eltavel.sys.web.service.SysNoticeService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class SysNoticeServiceImpl implements SysNoticeService {

    @Resource
    private SysNoticeMapper sysNoticeMapper;

    @Override
    public void sysNoticeSave(SysNoticeEntity entity) {
        sysNoticeMapper.sysNoticeSave(entity);
    }

    @Override
    public List<SysNoticeVo> sysNoticeSelect(SysNoticeDto dto) {
        List<SysNoticeVo> list = sysNoticeMapper.sysNoticeSelect(dto);
        return list;
    }

    @Override
    public void sysNoticeUpdate(SysNoticeEntity entity) {
        sysNoticeMapper.sysNoticeUpdate(entity);
    }

    @Override
    public void sysNoticeDelete(SysNoticeEntity entity) {
        sysNoticeMapper.sysNoticeDelete(entity);
    }

    @Override
    public SysNoticeVo sysNoticeSelectLast(SysNoticeDto dto) {
        // The one row that the mapper's query picks for the filter is returned unchanged.
        SysNoticeVo vo = sysNoticeMapper.sysNoticeSelectLast(dto);
        return vo;
    }
}
