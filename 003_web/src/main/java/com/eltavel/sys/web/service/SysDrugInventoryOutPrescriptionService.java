/*
 * Service contract for prescription drug links on stock-out orders, adding one list query to
 * inherited MyBatis-Plus CRUD.
 */
package com.eltavel.sys.web.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.eltavel.sys.api.model.drug.inventory.SysDrugInventoryOutEntity;
import com.eltavel.sys.api.model.drug.inventory.SysDrugInventoryOutPrescriptionEntity;

import java.util.List;

/**
 * <p>
 * 出库处方药品关联表 服务类
 * </p>
 *
 */
public interface SysDrugInventoryOutPrescriptionService extends IService<SysDrugInventoryOutPrescriptionEntity> {

    /**
     * Keyed by the inventory-out entity, and returns a full list rather than a page.
     */
    List<SysDrugInventoryOutPrescriptionEntity> outPrescList(SysDrugInventoryOutEntity entity);
}
