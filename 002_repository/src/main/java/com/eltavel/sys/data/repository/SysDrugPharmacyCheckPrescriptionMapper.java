/*
 * Handles the prescription lines of pharmacy stock checks: two bulk inserts (one from entities,
 * one from save DTOs), a paged view query and deletion by ids.
 */
package com.eltavel.sys.data.repository;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.drug.drugPharmacyCheckPrescip.SysDrugPharmacyCheckPrescriptionDto;
import com.eltavel.sys.api.dto.drug.drugPharmacyCheckPrescip.SysDrugPharmacyCheckPrescriptionSaveDto;
import com.eltavel.sys.api.model.drug.pharmacy.SysDrugPharmacyCheckPrescriptionEntity;
import com.eltavel.sys.api.vo.drug.SysDrugPharmacyCheckPrescriptionVo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SysDrugPharmacyCheckPrescriptionMapper extends BaseMapper<SysDrugPharmacyCheckPrescriptionEntity> {

    /**
     * The list is named and no count is returned, unlike the DTO-based batch save below, which
     * returns the inserted row count.
     */
    void insertList(@Param("list") List<SysDrugPharmacyCheckPrescriptionEntity> list);

    /**
     * The unnamed list reaches the statement as list or collection.
     */
    int sysDrugPharmacyCheckPrescriptionSaveBatch(List<SysDrugPharmacyCheckPrescriptionSaveDto> list);

    IPage<SysDrugPharmacyCheckPrescriptionVo> sysDrugPharmacyCheckPrescriptionSelect(@Param("page") Page page, @Param("dto") SysDrugPharmacyCheckPrescriptionDto dto);

    /**
     * Returns the number of rows removed for the given id array.
     */
    int sysDrugPharmacyCheckPrescriptionDelete(String[] ids);
}
