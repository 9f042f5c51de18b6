/*
 * Central drug catalogue access. It offers paged and list drug queries in several variants
 * (Custom, Dual, Device, ContainLZ), an export query, a tenant-scoped purchase-order page, a
 * retail-price update, a classification update and batch inserts for the dual, custom and device
 * sets.
 */
package com.eltavel.sys.data.repository;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.SysDrugDto;
import com.eltavel.sys.api.dto.drug.adjust.SysDrugAdjustSaveDto;
import com.eltavel.sys.api.model.PurchaseOrderEntity;
import com.eltavel.sys.api.model.drug.SysDrugEntity;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SysDrugMapper extends BaseMapper<SysDrugEntity> {
    /**
     * The Boolean is true when at least one row was affected, because MyBatis turns the update
     * count into a boolean.
     */
    Boolean removeSysDrug(String[] ids);

    int drugUpdateRetailPrice(SysDrugAdjustSaveDto dto);

    IPage<SysDrugEntity> queryDrugPage(@Param("page") Page<SysDrugEntity> page, @Param("dto") SysDrugDto sysDrugDTO);

    IPage<SysDrugEntity> queryDrugPageByCustom(@Param("page") Page<SysDrugEntity> page, @Param("dto") SysDrugDto sysDrugDTO);

    IPage<SysDrugEntity> queryDrugPageByDual(@Param("page") Page<SysDrugEntity> page, @Param("dto") SysDrugDto sysDrugDTO);

    List<SysDrugEntity> queryDrugByCustom(SysDrugDto dto);
    List<SysDrugEntity> queryDrugByDual(SysDrugDto dto);

    List<SysDrugEntity> queryDrugByDevice(SysDrugDto sysDrugDTO);
    /**
     * Takes no argument and maps the single selected column of each row to a String.
     */
    List<String> filterThirdCode();

    IPage<SysDrugEntity> queryDrugPageContainLZ(@Param("page") Page<SysDrugEntity> page, @Param("dto") SysDrugDto sysDrugDTO);
    List<SysDrugEntity> queryDrugByExport(@Param("dto") SysDrugDto sysDrugDTO);

    /**
     * Besides the page, the only filter is the named tenantId.
     */
    IPage<PurchaseOrderEntity> pageListByPurchase(@Param("page") Page<SysDrugEntity> page,@Param("tenantId") Integer tenantId);

    /**
     * Updates the rows selected by the collect list, using the values carried in dto. No count is
     * returned.
     */
    void updateByClassification(@Param("dto") SysDrugEntity sysDrugEntity,@Param("collect") List<String> collect);
    /**
     * Each batch insert names its list as list so the statement can iterate it.
     */
    void batchInsertDualDrug(@Param("list") List<SysDrugEntity> list);
    void batchInsertCustomDrug(@Param("list") List<SysDrugEntity> list);

    void batchInsertDeviceDrug(@Param("list") List<SysDrugEntity> list);


}
