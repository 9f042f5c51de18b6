/*
 * Provides paged listing, delete, insert and update of patrol car records. Each method forwards
 * its DTO, plus the page for the listing, straight to SysPatrolCarMapper without validation or
 * result checks.
 */
package com.eltavel.sys.web.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.SysPatrolCarDTO;
import com.eltavel.sys.api.vo.SysPatrolCarVo;
import com.eltavel.sys.data.repository.SysPatrolCarMapper;
import com.eltavel.sys.web.service.SysPatrolCarService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class SysPatrolCarServiceImpl implements SysPatrolCarService {

    @Resource
    private SysPatrolCarMapper mapper;

    @Override
    public IPage<SysPatrolCarVo> sysPatrolCarSelect(Page page, SysPatrolCarDTO dto) {
        // The mapper fills and returns the page, so paging and filtering follow whatever the
        // mapper's query applies to the DTO.
        return mapper.sysPatrolCarSelect(page, dto);
    }

    @Override
    public void sysPatrolCarDelete(SysPatrolCarDTO dto) {
        // The affected-row count is not checked, so a delete that matches nothing completes
        // silently.
        mapper.sysPatrolCarDelete(dto);
    }

    @Override
    public void sysPatrolCarInsert(SysPatrolCarDTO dto) {
        mapper.sysPatrolCarInsert(dto);
    }

    @Override
    public void sysPatrolCarUpdate(SysPatrolCarDTO dto) {
        mapper.sysPatrolCarUpdate(dto);
    }
}
