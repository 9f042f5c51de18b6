/*
 * Stores pharmacy inbound records through save, update, delete-by-ids and a paged query that
 * returns view objects filtered by a DTO.
 */
package com.eltavel.sys.data.repository;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.drug.drugPharmacyIn.SysDrugPharmacyInDto;
import com.eltavel.sys.api.model.drug.pharmacy.SysDrugPharmacyInEntity;
import com.eltavel.sys.api.vo.drug.SysDrugPharmacyInVo;

import org.apache.ibatis.annotations.Param;

public interface SysDrugPharmacyInMapper extends BaseMapper<SysDrugPharmacyInEntity> {

    int sysDrugPharmacyInSave(SysDrugPharmacyInEntity param);

    /**
     * The named dto lets the statement read filters as dto.field, while the Page drives paging and
     * receives the total.
     */
    IPage<SysDrugPharmacyInVo> sysDrugPharmacyInSelect(@Param("page") Page page, @Param("dto") SysDrugPharmacyInDto dto);

    int sysDrugPharmacyInUpdate(SysDrugPharmacyInEntity param);

    int sysDrugPharmacyInDelete(String[] ids);
}
