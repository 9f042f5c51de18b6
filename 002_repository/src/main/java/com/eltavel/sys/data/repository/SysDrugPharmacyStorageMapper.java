/*
 * MyBatis-Plus mapper for pharmacy storage entries. It has two paged searches over one dto type, a
 * delete by string ids returning a row count, and an unpaged per-tenant listing.
 */
package com.eltavel.sys.data.repository;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.drug.drugPharmacyStorage.SysDrugPharmacyStorageDto;
import com.eltavel.sys.api.model.drug.pharmacy.SysDrugPharmacyStorageEntity;
import com.eltavel.sys.api.vo.drug.SysDrugPharmacyStorageVo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SysDrugPharmacyStorageMapper extends BaseMapper<SysDrugPharmacyStorageEntity> {

    IPage<SysDrugPharmacyStorageVo> sysDrugPharmacyStorageSelect(Page page, @Param("dto") SysDrugPharmacyStorageDto dto);

    IPage<SysDrugPharmacyStorageVo> sysDrugPharmacyStorageSelectNormal(Page page, @Param("dto")SysDrugPharmacyStorageDto dto);

    /**
     * The unannotated array is bound under MyBatis's default array name; the result counts the
     * deleted rows.
     */
    int sysDrugPharmacyStorageDelete(String[] ids);

    /**
     * Every row matching the tenant is returned in one list, without paging.
     */
    List<SysDrugPharmacyStorageVo> selectByTenantId(@Param("tenantId") Integer tenantId);
}
