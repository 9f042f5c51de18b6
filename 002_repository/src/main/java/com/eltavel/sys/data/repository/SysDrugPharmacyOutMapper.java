/*
 * MyBatis-Plus mapper for pharmacy out records. It has save, update and delete methods that return
 * affected-row counts, a paged search, and a lookup that turns a list of ids plus a warehouse into
 * prescription view objects.
 */
package com.eltavel.sys.data.repository;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.drug.drugPharmacyOut.SysDrugPharmacyOutDto;
import com.eltavel.sys.api.model.drug.pharmacy.SysDrugPharmacyOutEntity;
import com.eltavel.sys.api.vo.drug.SysDrugPharmacyOutPrescriptionVo;
import com.eltavel.sys.api.vo.drug.SysDrugPharmacyOutVo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SysDrugPharmacyOutMapper extends BaseMapper<SysDrugPharmacyOutEntity> {

    int sysDrugPharmacyOutSave(SysDrugPharmacyOutEntity dto);

    /**
     * The Page is bound as page and the filter as dto, so the MyBatis-Plus pagination convention
     * applies. The statement reads filter fields through the dto prefix.
     */
    IPage<SysDrugPharmacyOutVo> sysDrugPharmacyOutSelect(@Param("page") Page page, @Param("dto") SysDrugPharmacyOutDto dto);

    int sysDrugPharmacyOutUpdate(SysDrugPharmacyOutEntity dto);

    int sysDrugPharmacyOutDelete(String[] ids);

    List<SysDrugPharmacyOutPrescriptionVo> selectBackType(@Param("ids") List<String> ids, @Param("wareHouse") String wareHouse);
}
