/*
 * Serves pharmacy stock checks. It saves, updates, deletes and pages check records, runs two paged
 * pharmacy searches, looks up batches for drug ids within a warehouse and tenant, and returns
 * loosely typed rows for a per-warehouse inventory check.
 */
package com.eltavel.sys.data.repository;

import cn.hutool.json.JSONObject;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.drug.drugPharmacyCheck.SysDrugPharmacyCheckDto;
import com.eltavel.sys.api.model.drug.pharmacy.SysDrugPharmacyCheckEntity;
import com.eltavel.sys.api.vo.drug.SysDrugPharmacyCheckVo;
import com.eltavel.sys.api.vo.drug.SysDrugPharmacyVo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SysDrugPharmacyCheckMapper extends BaseMapper<SysDrugPharmacyCheckEntity> {

    int sysDrugPharmacyCheckSave(SysDrugPharmacyCheckEntity param);

    IPage<SysDrugPharmacyCheckVo> sysDrugPharmacyCheckSelect(@Param("page") Page page, @Param("dto") SysDrugPharmacyCheckDto dto);

    int sysDrugPharmacyCheckUpdate(SysDrugPharmacyCheckEntity param);

    /**
     * The ids arrive as an unannotated array, reachable in the statement as array. Returns the
     * number of rows removed.
     */
    int sysDrugPharmacyCheckDelete(String[] ids);

    IPage<SysDrugPharmacyVo> sysDrugPharmacyCheckSearch(@Param("page") Page page, @Param("dto") SysDrugPharmacyCheckDto dto);

    /**
     * Takes the same arguments and result type as the search above, but is bound to a separate
     * statement.
     */
    IPage<SysDrugPharmacyVo> sysDrugPharmacyCheckSearch2(@Param("page") Page page, @Param("dto") SysDrugPharmacyCheckDto dto);

    /**
     * All three arguments are named; ids is the list the statement iterates.
     */
    List<SysDrugPharmacyVo> getDrugBatch(@Param("ids") List<String> ids,@Param("warehouse") String warehouse, @Param("tenantId")Integer tenantId);

    /**
     * Rows come back as Hutool JSONObject, which is a Map, so each column lands as a key instead
     * of in a typed class.
     */
    List<JSONObject> checkInventory(@Param("warehouse")String warehouse);
}
