package com.eltavel.sys.data.repository;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.eltavel.sys.api.model.drug.inventory.SysDrugInventoryCheckPrescriptionEntity;

/**
 * 盘点药品处方(SysDrugInventoryCheckPrescription)数据Mapper
 *
 */
public interface SysDrugInventoryCheckPrescriptionMapper extends BaseMapper<SysDrugInventoryCheckPrescriptionEntity> {

}
