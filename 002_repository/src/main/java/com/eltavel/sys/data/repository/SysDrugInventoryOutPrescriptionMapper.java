/*
 * Lists the prescription lines of an outbound inventory document.
 */
package com.eltavel.sys.data.repository;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.eltavel.sys.api.model.drug.inventory.SysDrugInventoryOutEntity;
import com.eltavel.sys.api.model.drug.inventory.SysDrugInventoryOutPrescriptionEntity;

import java.util.List;

/**
 * 药品处方出库(SysDrugInventoryOutPrescription)数据Mapper
 *
 */
public interface SysDrugInventoryOutPrescriptionMapper extends BaseMapper<SysDrugInventoryOutPrescriptionEntity> {

    /**
     * The single unannotated entity lets the statement use its properties by their bare names.
     */
    List<SysDrugInventoryOutPrescriptionEntity> outPrescList(SysDrugInventoryOutEntity archives);
}
