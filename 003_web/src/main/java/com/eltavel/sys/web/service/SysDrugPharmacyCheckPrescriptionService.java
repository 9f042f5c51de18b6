/*
 * Contract for pharmacy check prescription records, with no IService inheritance. Save, update and
 * select each use their own dto, and deletion takes String ids.
 */
package com.eltavel.sys.web.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.drug.drugPharmacyCheckPrescip.SysDrugPharmacyCheckPrescriptionDto;
import com.eltavel.sys.api.dto.drug.drugPharmacyCheckPrescip.SysDrugPharmacyCheckPrescriptionSaveDto;
import com.eltavel.sys.api.dto.drug.drugPharmacyCheckPrescip.SysDrugPharmacyCheckPrescriptionUpdateDto;
import com.eltavel.sys.api.vo.drug.SysDrugPharmacyCheckPrescriptionVo;

public interface SysDrugPharmacyCheckPrescriptionService {
    void sysDrugPharmacyCheckPrescriptionSave(SysDrugPharmacyCheckPrescriptionSaveDto entity);
    /**
     * A raw Page goes in and an IPage of view objects comes out.
     */
    IPage<SysDrugPharmacyCheckPrescriptionVo> sysDrugPharmacyCheckPrescriptionSelect(Page page, SysDrugPharmacyCheckPrescriptionDto entity);
    void sysDrugPharmacyCheckPrescriptionUpdate(SysDrugPharmacyCheckPrescriptionUpdateDto entity);
    /**
     * Ids are Strings, like the stock-in and stock-out removal methods.
     */
    void sysDrugPharmacyCheckPrescriptionDelete(String[] ids);
}
