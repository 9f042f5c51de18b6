/*
 * Lists the inbound prescription lines that belong to an inbound document.
 */
package com.eltavel.sys.data.repository;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.eltavel.sys.api.model.drug.inventory.SysDrugInventoryInEntity;
import com.eltavel.sys.api.model.drug.inventory.SysDrugInventoryInPrescriptionEntity;

import java.util.List;

public interface SysDrugInventoryInPrescriptionMapper extends BaseMapper<SysDrugInventoryInPrescriptionEntity> {

    /**
     * Both queries take the whole document entity as their only argument, so the statement can
     * filter on its properties by bare name.
     */
    List<SysDrugInventoryInPrescriptionEntity> inPrescriptionList(SysDrugInventoryInEntity one);

    List<SysDrugInventoryInPrescriptionEntity> inPrescList(SysDrugInventoryInEntity one);
}
