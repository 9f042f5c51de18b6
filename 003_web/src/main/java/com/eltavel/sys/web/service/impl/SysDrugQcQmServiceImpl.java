/*
 * A thin service over SysDrugQcQmMapper in which each method passes its arguments unchanged to the
 * matching custom query on baseMapper, which ServiceImpl supplies, and returns the result. It
 * covers a paged in/out summary and its export list, lookups of one drug's today and yesterday
 * rows within a tenant, and an update of today's row.
 */
package com.eltavel.sys.web.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.eltavel.sys.api.dto.SysQcQmDto;
import com.eltavel.sys.api.dto.drug.SysDrugQcQmDto;
import com.eltavel.sys.api.model.drug.inventory.SysDrugQcQmEntity;
import com.eltavel.sys.api.vo.drug.ExportDrugQcQm;
import com.eltavel.sys.data.repository.SysDrugQcQmMapper;
import com.eltavel.sys.web.service.SysDrugQcQmService;

import java.util.List;

import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Service;

@Slf4j
@Service
public class SysDrugQcQmServiceImpl extends ServiceImpl<SysDrugQcQmMapper, SysDrugQcQmEntity> implements SysDrugQcQmService {

    @Override
    public IPage<SysDrugQcQmEntity> pageInOutSummary(Page<SysDrugQcQmEntity> page, SysDrugQcQmDto dto) {
        return baseMapper.pageInOutSummary(page,dto);
    }

    @Override
    public SysDrugQcQmEntity queryYesterDay(String drugId, Integer tenantId) {
        return baseMapper.queryYesterDay(drugId,tenantId);
    }

    /**
     * The mapper's row count is not returned, so callers cannot tell how many rows changed.
     */
    @Override
    public void updateToday(SysQcQmDto qcQmDto) {
        baseMapper.updateToday(qcQmDto);
    }

    @Override
    public SysDrugQcQmEntity queryToday(String drugId, Integer tenantId) {
        return baseMapper.queryToday(drugId,tenantId);
    }

    @Override
    public List<ExportDrugQcQm> exportInOutSummary(SysDrugQcQmDto dto) {
        return baseMapper.exportInOutSummary(dto);
    }
}
