/*
 * Reads batch records through a paged detail query filtered by an entity's fields, and through a
 * single-batch lookup driven by an outbound prescription line.
 */
package com.eltavel.sys.data.repository;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.model.drug.inventory.SysDrugBatchEntity;
import com.eltavel.sys.api.model.drug.inventory.SysDrugInventoryOutPrescriptionEntity;

import org.apache.ibatis.annotations.Param;

/**
 * 批次记录表(Pch)数据Mapper
 *
 */
public interface SysDrugBatchMapper extends BaseMapper<SysDrugBatchEntity> {

    IPage<SysDrugBatchEntity> batchDetails(@Param("page") Page<SysDrugBatchEntity> page, @Param("entity")   SysDrugBatchEntity pchPageDTO);

    /**
     * The return type is a single entity, so MyBatis throws TooManyResultsException if the
     * statement yields more than one row.
     */
    SysDrugBatchEntity getDrugOne(SysDrugInventoryOutPrescriptionEntity outPrescription);
}
