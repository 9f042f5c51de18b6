/*
 * MyBatis-Plus mapper for pharmacy out-side entities. Its save, select, update and delete methods
 * take the entity itself as the parameter, and a batch save takes a different wrapper type.
 */
package com.eltavel.sys.data.repository;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.eltavel.sys.api.dto.SysEasyEntity;
import com.eltavel.sys.api.model.SysDrugPharmacyOutSideEntity;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SysDrugPharmacyOutSideMapper extends BaseMapper<SysDrugPharmacyOutSideEntity> {

    int sysDrugPharmacyOutSideSave(SysDrugPharmacyOutSideEntity dto);

    /**
     * The result is an unpaged list; the entity's own properties act as the filter and are
     * referenced without a prefix.
     */
    List<SysDrugPharmacyOutSideEntity> sysDrugPharmacyOutSideSelect(SysDrugPharmacyOutSideEntity dto);

    int sysDrugPharmacyOutSideUpdate(SysDrugPharmacyOutSideEntity dto);

    int sysDrugPharmacyOutSideDelete(SysDrugPharmacyOutSideEntity dto);

    /**
     * This takes a SysEasyEntity rather than the side entity, exposed to the statement under the
     * name entity.
     */
    int sysDrugPharmacyOutSideSaveBatch(@Param("entity") SysEasyEntity entity);
}
