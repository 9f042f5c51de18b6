/*
 * Works on drug pickup detail rows: batch insert, refund lookup, and a paged whole-order listing
 * keyed by SysDrugPharmacyOutTempEntity.
 */
package com.eltavel.sys.data.repository;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.model.drug.SysDrugPharmacyOutTempEntity;
import com.eltavel.sys.api.model.drug.inventory.SysDrugAccessEntity;
import com.eltavel.sys.api.model.drug.inventory.SysDrugInventoryInPrescriptionEntity;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 取药明细表 Mapper 接口
 *
 */
public interface SysDrugAccessMapper extends BaseMapper<SysDrugAccessEntity> {

    int insertBatch(List<SysDrugAccessEntity> list);

    /**
     * The entity's fields filter the query directly, and the result is returned as prescription
     * inventory rows.
     */
    List<SysDrugInventoryInPrescriptionEntity> refund(SysDrugPharmacyOutTempEntity entity);

    /**
     * The entity passed in is named dto inside the SQL.
     */
    IPage<SysDrugPharmacyOutTempEntity> wholeOrder(@Param("page") Page<SysDrugPharmacyOutTempEntity> page,@Param("dto") SysDrugPharmacyOutTempEntity entity);
}
