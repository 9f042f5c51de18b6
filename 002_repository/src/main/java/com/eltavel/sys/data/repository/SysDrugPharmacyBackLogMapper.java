/*
 * Writes archived drug back-log rows in bulk.
 */
package com.eltavel.sys.data.repository;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.eltavel.sys.api.model.drug.pharmacy.SysDrugPharmacyBackLogEntity;

import java.util.List;

/**
 * 归档药品记录表(SysDrugPharmacyBackLog)数据Mapper
 *
 */
public interface SysDrugPharmacyBackLogMapper extends BaseMapper<SysDrugPharmacyBackLogEntity> {
    /**
     * The unnamed list reaches the statement as list or collection, and no count is returned.
     */
    void insertBatch(List<SysDrugPharmacyBackLogEntity> list);
}
