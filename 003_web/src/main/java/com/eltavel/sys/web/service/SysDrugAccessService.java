/*
 * Service contract for drug access records, inheriting MyBatis-Plus CRUD. It declares a paged
 * query of access entities and a refund that yields in-prescription entities. It also has a paged
 * whole-order query over pharmacy out-temp entities.
 */
package com.eltavel.sys.web.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.eltavel.sys.api.model.drug.SysDrugPharmacyOutTempEntity;
import com.eltavel.sys.api.model.drug.inventory.SysDrugAccessEntity;
import com.eltavel.sys.api.model.drug.inventory.SysDrugInventoryInPrescriptionEntity;

import java.util.List;

/**
 * <p>
 * 药品出入库表 服务类
 * </p>
 *
 */
public interface SysDrugAccessService extends IService<SysDrugAccessEntity> {

    /**
     * Uses the access entity itself as the filter, with the caller supplying the Page.
     */
    IPage<SysDrugAccessEntity> access(Page<SysDrugAccessEntity> page, SysDrugAccessEntity drugAccess);

    /**
     * Takes a pharmacy out-temp entity and returns a list of inventory-in prescription entities,
     * not a page.
     */
    List<SysDrugInventoryInPrescriptionEntity> refund(SysDrugPharmacyOutTempEntity drugAccess);

    IPage<SysDrugPharmacyOutTempEntity> wholeOrder(Page<SysDrugPharmacyOutTempEntity> page, SysDrugPharmacyOutTempEntity drugAccess);
}
