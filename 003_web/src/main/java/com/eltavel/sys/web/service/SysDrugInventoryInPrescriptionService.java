/*
 * Service contract for prescription drug links on stock-in orders, with two list queries keyed by
 * the inventory-in entity.
 */
package com.eltavel.sys.web.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.eltavel.sys.api.model.drug.inventory.SysDrugInventoryInEntity;
import com.eltavel.sys.api.model.drug.inventory.SysDrugInventoryInPrescriptionEntity;

import java.util.List;

/**
 * <p>
 * 入库处方药品关联表 服务类
 * </p>
 *
 */
public interface SysDrugInventoryInPrescriptionService extends IService<SysDrugInventoryInPrescriptionEntity> {

    /**
     * Both list methods take the same inventory-in entity and return the same type; the
     * implementation decides how they differ.
     */
    List<SysDrugInventoryInPrescriptionEntity> inPrescriptionList(SysDrugInventoryInEntity entity);

    List<SysDrugInventoryInPrescriptionEntity> inPrescList(SysDrugInventoryInEntity entity);
}
