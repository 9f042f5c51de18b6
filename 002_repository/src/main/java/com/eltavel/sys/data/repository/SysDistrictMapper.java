/*
 * Looks up district rows as SysDistrictEntity.
 */
package com.eltavel.sys.data.repository;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.eltavel.sys.api.model.netHospital.SysDistrictEntity;

import java.util.List;

public interface SysDistrictMapper extends BaseMapper<SysDistrictEntity> {

    /**
     * Its single String argument is the only SQL parameter.
     */
    List<SysDistrictEntity> queryDistrict(String Id);

}
