/*
 * MyBatis-Plus mapper for out-prescription rows. Single-row save, update and delete return
 * affected-row counts; a paged search returns prescription view objects; a batch save takes save
 * DTOs rather than entities.
 */
package com.eltavel.sys.data.repository;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.drug.drugPharmacyOutPrescip.SysDrugPharmacyOutPrescriptionDto;
import com.eltavel.sys.api.dto.drug.drugPharmacyOutPrescip.SysDrugPharmacyOutPrescriptionSaveDto;
import com.eltavel.sys.api.model.drug.pharmacy.SysDrugPharmacyOutPrescriptionEntity;
import com.eltavel.sys.api.vo.drug.SysDrugPharmacyOutPrescriptionVo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SysDrugPharmacyOutPrescriptionMapper extends BaseMapper<SysDrugPharmacyOutPrescriptionEntity> {

    int sysDrugPharmacyOutPrescriptionSave(SysDrugPharmacyOutPrescriptionEntity dto);

    /**
     * The paged result holds one page of view objects, plus the total that MyBatis-Plus paging
     * reports for the dto filter.
     */
    IPage<SysDrugPharmacyOutPrescriptionVo> sysDrugPharmacyOutPrescriptionSelect(@Param("page") Page page, @Param("dto") SysDrugPharmacyOutPrescriptionDto dto);

    int sysDrugPharmacyOutPrescriptionUpdate(SysDrugPharmacyOutPrescriptionEntity dto);

    int sysDrugPharmacyOutPrescriptionDelete(String[] ids);

    int sysDrugPharmacyOutPrescriptionSaveBatch(List<SysDrugPharmacyOutPrescriptionSaveDto> list);
}
