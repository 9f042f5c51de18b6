/*
 * Manages pharmacy inbound prescription lines: batch save from DTOs, update, delete by ids, and
 * two paged queries returning view objects.
 */
package com.eltavel.sys.data.repository;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.drug.drugPharmacPrescip.SysDrugPharmacyInPrescriptionDto;
import com.eltavel.sys.api.dto.drug.drugPharmacPrescip.SysDrugPharmacyInPrescriptionSaveDto;
import com.eltavel.sys.api.dto.material.inventoryInPrescrip.SysMaterialInventoryInPrescriptionDto;
import com.eltavel.sys.api.model.drug.pharmacy.SysDrugPharmacyInPrescriptionEntity;
import com.eltavel.sys.api.vo.drug.SysDrugPharmacyInPrescriptionVo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SysDrugPharmacyInPrescriptionMapper extends BaseMapper<SysDrugPharmacyInPrescriptionEntity> {

    /**
     * Returns the number of inserted rows. The unnamed list is visible to the statement as list or
     * collection.
     */
    int sysDrugPharmacyInPrescriptionSaveBatch(List<SysDrugPharmacyInPrescriptionSaveDto> list);

    /**
     * The page and dto are named, and the returned IPage holds the view rows and the total.
     */
    IPage<SysDrugPharmacyInPrescriptionVo> sysDrugPharmacyInPrescriptionSelect(@Param("page") Page page, @Param("dto") SysDrugPharmacyInPrescriptionDto dto);

    int sysDrugPharmacyInPrescriptionUpdate(SysDrugPharmacyInPrescriptionEntity param);

    int sysDrugPharmacyInPrescriptionDelete(String[] ids);

    /**
     * Neither argument is named, so the statement reaches the DTO by position as param2. It takes
     * a material inbound prescription DTO, not a pharmacy one.
     */
    IPage<SysDrugPharmacyInPrescriptionVo> sysDrugPharmacyInPrescriptionSelectPage(Page page, SysMaterialInventoryInPrescriptionDto dto);
}
