/*
 * Declares save, update and two list queries for SysHospitalListEntity; it does not extend
 * IService, so only these four methods are available.
 */
package com.eltavel.sys.web.service;

import com.eltavel.sys.api.dto.netHospital.HospitalDTO;
import com.eltavel.sys.api.model.hospital.SysHospitalListEntity;

import java.util.List;

public interface SysHospitalListService {

    /**
     * 保存
     * @param entity
     */
    void sysHospitalListSave(SysHospitalListEntity entity);


    /**
     * Filters by an entity, unlike queryHospitalList, which takes a HospitalDTO; neither query is
     * paged by signature.
     */
    List<SysHospitalListEntity> sysHospitalListSelect(SysHospitalListEntity entity);

    /**
     * 更新
     * @param entity
     */
    void sysHospitalListUpdate(SysHospitalListEntity entity);

    /**
     * 分页查询
     * @param hadpDto
     * @return
     */
    List<SysHospitalListEntity> queryHospitalList(HospitalDTO hadpDto);
}
