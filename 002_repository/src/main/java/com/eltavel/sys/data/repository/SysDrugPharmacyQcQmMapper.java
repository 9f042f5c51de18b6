/*
 * MyBatis-Plus mapper for pharmacy QcQm records. It adds plain save, update and delete methods
 * returning row counts, and an unpaged list query returning view objects.
 */
package com.eltavel.sys.data.repository;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.eltavel.sys.api.dto.drug.drugPharmacQcQm.SysDrugPharmacyQcQmDto;
import com.eltavel.sys.api.model.drug.pharmacy.SysDrugPharmacyQcQmEntity;
import com.eltavel.sys.api.vo.drug.SysDrugPharmacyQcQmVo;

import java.util.List;

public interface SysDrugPharmacyQcQmMapper extends BaseMapper<SysDrugPharmacyQcQmEntity> {

    int sysDrugPharmacyQcQmSave(SysDrugPharmacyQcQmEntity dto);

    /**
     * No Page argument is taken, so every matching row is returned in one list. The unannotated
     * dto's properties are referenced directly.
     */
    List<SysDrugPharmacyQcQmVo> sysDrugPharmacyQcQmSelect(SysDrugPharmacyQcQmDto dto);

    int sysDrugPharmacyQcQmUpdate(SysDrugPharmacyQcQmEntity dto);

    int sysDrugPharmacyQcQmDelete(SysDrugPharmacyQcQmEntity dto);
}
