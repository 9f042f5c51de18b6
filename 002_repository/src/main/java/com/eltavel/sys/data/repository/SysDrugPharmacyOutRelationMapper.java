/*
 * MyBatis-Plus mapper for out-relation rows. It has a batch insert of save DTOs, a paged search, a
 * single-row update, and a delete scoped by tenant and warehouse, each write returning an
 * affected-row count.
 */
package com.eltavel.sys.data.repository;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.outRelation.SysDrugPharmacyOutRelationDto;
import com.eltavel.sys.api.dto.outRelation.SysDrugPharmacyOutRelationSaveDto;
import com.eltavel.sys.api.model.drug.pharmacy.SysDrugPharmacyOutRelationEntity;
import com.eltavel.sys.api.vo.drug.SysDrugPharmacyOutRelationVo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SysDrugPharmacyOutRelationMapper extends BaseMapper<SysDrugPharmacyOutRelationEntity> {

    int sysDrugPharmacyOutRelationSaveBatch(List<SysDrugPharmacyOutRelationSaveDto> list);

    IPage<SysDrugPharmacyOutRelationVo> sysDrugPharmacyOutRelationSelect(@Param("page") Page page, @Param("dto") SysDrugPharmacyOutRelationDto dto);


    int sysDrugPharmacyOutRelationUpdate(SysDrugPharmacyOutRelationEntity dto);

    int sysDrugPharmacyOutRelationDelete(@Param("tenantId") Integer tenantId, @Param("ids") String[] ids, @Param("warehouse") String warehouse);
}
