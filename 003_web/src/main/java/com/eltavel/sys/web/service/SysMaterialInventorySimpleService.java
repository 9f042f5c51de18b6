/*
 * Keeps per-material stock totals through the Simple entity, next to the row-level inventory of
 * SysMaterialInventoryService. Totals are saved and updated from DTOs, or directly from an entity,
 * listed in pages and exported. Its two detail queries page over the same SysMaterialInventoryVo
 * rows the inventory service returns. The stock-movement query is filtered by a
 * SysMaterialInventoryDto, and the batch query by a SysDrugPharmacyDto.
 */
package com.eltavel.sys.web.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.drug.drugPharmacy.SysDrugPharmacyDto;
import com.eltavel.sys.api.dto.material.inventory.SysMaterialInventoryDto;
import com.eltavel.sys.api.dto.material.inventorySimple.SysMaterialInventorySimpleDto;
import com.eltavel.sys.api.dto.material.inventorySimple.SysMaterialInventorySimpleSaveDto;
import com.eltavel.sys.api.dto.material.inventorySimple.SysMaterialInventorySimpleUpdateDto;
import com.eltavel.sys.api.model.material.SysMaterialInventorySimpleEntity;
import com.eltavel.sys.api.vo.material.SysMaterialInventorySimpleVo;
import com.eltavel.sys.api.vo.material.SysMaterialInventoryVo;

import javax.servlet.http.HttpServletResponse;

/**
 * The export returns nothing. Its output goes through the HttpServletResponse passed in, and it
 * takes the same Page and filter DTO as the paged list.
 */
public interface SysMaterialInventorySimpleService {
    /**
     * 添加材料库存总数
     * @param dto
     */
    void sysMaterialInventorySimpleSave(SysMaterialInventorySimpleSaveDto dto);

    /**
     * 修改材料库存总数
     * @param dto
     */
    void sysMaterialInventorySimpleUpdate(SysMaterialInventorySimpleUpdateDto dto);

    /**
     * Accepts the persistence entity instead of the update DTO that
     * sysMaterialInventorySimpleUpdate takes, so a caller that already holds an entity needs no
     * conversion.
     */
    void sysMaterialInventorySimpleUpdateEntity(SysMaterialInventorySimpleEntity dto);

    /**
     * 分页查询材料库存总数
     * @param page
     * @return
     */
    IPage<SysMaterialInventorySimpleVo> sysMaterialInventorySimpleSelect(Page page, SysMaterialInventorySimpleDto dto);



    /**
     * 查询进销存明细
     * @param page
     * @param dto
     * @return
     */
    IPage<SysMaterialInventoryVo> sysMaterialInventoryInOutDetail(Page page, SysMaterialInventoryDto dto);

    /**
     * 查询材料批次明细
     * @param page
     * @param dto
     * @return
     */
    IPage<SysMaterialInventoryVo> sysMaterialInventoryBatchDetail(Page page, SysDrugPharmacyDto dto);


    /**
     * 导出库存
     * @param response
     * @param page
     * @param dto
     */
    void sysMaterialInventoryExport(HttpServletResponse response, Page page, SysMaterialInventorySimpleDto dto);

}
