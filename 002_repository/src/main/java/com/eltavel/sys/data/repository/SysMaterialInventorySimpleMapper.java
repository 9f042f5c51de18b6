/*
 * Paged reads of material stock: a summary list filtered by SysMaterialInventorySimpleDto and a
 * per-batch detail list filtered by SysDrugPharmacyDto.
 */
package com.eltavel.sys.data.repository;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.drug.drugPharmacy.SysDrugPharmacyDto;
import com.eltavel.sys.api.dto.material.inventorySimple.SysMaterialInventorySimpleDto;
import com.eltavel.sys.api.model.material.SysMaterialInventorySimpleEntity;
import com.eltavel.sys.api.vo.material.SysMaterialInventorySimpleVo;
import com.eltavel.sys.api.vo.material.SysMaterialInventoryVo;

import org.apache.ibatis.annotations.Param;

public interface SysMaterialInventorySimpleMapper extends BaseMapper<SysMaterialInventorySimpleEntity> {

    /**
     * Page and filter are bound as page and dto, and the total is set on the returned IPage.
     */
    IPage<SysMaterialInventorySimpleVo> sysMaterialInventorySimpleSelect(@Param("page") Page page, @Param("dto") SysMaterialInventorySimpleDto sysMaterialInventorySimpleDto);

    /**
     * Filters with SysDrugPharmacyDto yet returns SysMaterialInventoryVo rows, so the statement
     * reads drug-pharmacy dto fields under the dto prefix.
     */
    IPage<SysMaterialInventoryVo> sysMaterialInventoryBatchDetail(@Param("page") Page page, @Param("dto") SysDrugPharmacyDto sysDrugPharmacyDto);
}
