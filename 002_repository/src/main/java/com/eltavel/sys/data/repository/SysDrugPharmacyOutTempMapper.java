/*
 * MyBatis-Plus mapper for temporary out records. It has save, update and delete methods that
 * return row counts, a paged search by dto, and a flag update keyed on an out id within a tenant.
 */
package com.eltavel.sys.data.repository;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.drug.drugPharmacyOutTemp.SysDrugPharmacyOutTempDto;
import com.eltavel.sys.api.model.drug.SysDrugPharmacyOutTempEntity;
import com.eltavel.sys.api.vo.drug.SysDrugPharmacyOutTempVo;

import org.apache.ibatis.annotations.Param;

public interface SysDrugPharmacyOutTempMapper extends BaseMapper<SysDrugPharmacyOutTempEntity> {

    int sysDrugPharmacyOutTempSave(SysDrugPharmacyOutTempEntity dto);

    IPage<SysDrugPharmacyOutTempVo> sysDrugPharmacyOutTempSelect(@Param("page") Page page, @Param("dto") SysDrugPharmacyOutTempDto dto);

    int sysDrugPharmacyOutTempUpdate(SysDrugPharmacyOutTempEntity dto);


    /**
     * The ids array is unannotated, so the statement reaches it by MyBatis's default array name.
     */
    int sysDrugPharmacyOutTempDelete(String[] ids);

    /**
     * The void return discards the update count, so callers cannot tell whether any row matched
     * this drugPharmacyOutId and tenantId pair.
     */
    void updateDelFlag(@Param("drugPharmacyOutId") String drugPharmacyOutId, @Param("tenantId") Integer tenantId);
}
