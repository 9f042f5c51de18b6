/*
 * Extends IService for SysDrugSubstanceEntity and adds three reads driven by the same
 * SysDrugSubstanceDto filter: an unpaged export list, a paged detail listing and a paged summary.
 */
package com.eltavel.sys.web.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.eltavel.sys.api.dto.drug.SysDrugSubstanceDto;
import com.eltavel.sys.api.model.drug.inventory.SysDrugSubstanceEntity;
import com.eltavel.sys.api.vo.drug.ExportDrugSubstance;
import com.eltavel.sys.api.vo.drug.SysDrugSubstanceVo;

import java.util.List;

public interface SysDrugSubstanceService extends IService<SysDrugSubstanceEntity> {

    /**
     * 导出明细
     * @param substanceDto
     */
    List<ExportDrugSubstance> exportDrugSubstance(SysDrugSubstanceDto substanceDto);

    /**
     * Returns entity rows of the same type as the Page it receives. pageSummary reuses that
     * entity-typed Page but returns SysDrugSubstanceVo records.
     */
    IPage<SysDrugSubstanceEntity> pageDetail(Page<SysDrugSubstanceEntity> page, SysDrugSubstanceDto substanceDto);

    /**
     * 汇总
     * @param page
     * @param substanceDto
     * @return
     */
    IPage<SysDrugSubstanceVo> pageSummary(Page<SysDrugSubstanceEntity> page, SysDrugSubstanceDto substanceDto);
}
