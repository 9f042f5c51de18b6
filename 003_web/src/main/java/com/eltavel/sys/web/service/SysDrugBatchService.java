/*
 * Batch detail service contract over MyBatis-Plus CRUD, with a paged detail query and a
 * single-batch lookup.
 */
package com.eltavel.sys.web.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.eltavel.sys.api.model.drug.inventory.SysDrugBatchEntity;
import com.eltavel.sys.api.model.drug.inventory.SysDrugInventoryOutPrescriptionEntity;

/**
 * <p>
 * 批次明细 服务类
 * </p>
 *
 */
public interface SysDrugBatchService extends IService<SysDrugBatchEntity> {

    /**
     * The batch entity itself serves as the filter for the Page the caller supplies.
     */
    IPage<SysDrugBatchEntity> batchDetails(Page<SysDrugBatchEntity> page, SysDrugBatchEntity drugBatch) ;

    /**
     * Finds one batch entity from an out-prescription row, returning a single result rather than a
     * list.
     */
    SysDrugBatchEntity getDrugOne(SysDrugInventoryOutPrescriptionEntity sysDrugInventoryOutPrescriptionEntity);

}
