/*
 * MyBatis-Plus mapper for hospital list entities. It has save and update methods returning row
 * counts, and two unpaged list queries: one filtered by the entity, one by a HospitalDTO.
 */
package com.eltavel.sys.data.repository;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.eltavel.sys.api.dto.netHospital.HospitalDTO;
import com.eltavel.sys.api.model.hospital.SysHospitalListEntity;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SysHospitalListMapper extends BaseMapper<SysHospitalListEntity> {

    int sysHospitalListSave(SysHospitalListEntity dto);

    /**
     * The entity is named dto here, so its statement uses the dto prefix, unlike save and update,
     * which use bare property names.
     */
    List<SysHospitalListEntity> sysHospitalListSelect(@Param("dto") SysHospitalListEntity dto);

    int sysHospitalListUpdate(SysHospitalListEntity dto);

    /**
     * This takes a HospitalDTO under the same dto name, so the filter type differs from
     * sysHospitalListSelect while the prefix stays the same.
     */
    List<SysHospitalListEntity> queryHospitalList(@Param("dto") HospitalDTO hospitalDTO);
}
