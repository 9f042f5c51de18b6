/*
 * MyBatis-Plus mapper for pharmacy out-log rows. It adds one batch save to the single-row CRUD
 * inherited from BaseMapper.
 */
package com.eltavel.sys.data.repository;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.eltavel.sys.api.model.drug.pharmacy.SysDrugPharmacyOutLogEntity;

import java.util.List;

public interface SysDrugPharmacyOutLogMapper extends BaseMapper<SysDrugPharmacyOutLogEntity> {

    void saveBatch(List<SysDrugPharmacyOutLogEntity> entityList);
}
