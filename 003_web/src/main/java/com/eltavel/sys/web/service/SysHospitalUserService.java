/*
 * Extends IService for SysHospitalUserEntity, adding bind, detail and remove operations.
 */
package com.eltavel.sys.web.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.eltavel.sys.api.model.hospital.SysHospitalUserEntity;

public interface SysHospitalUserService extends IService<SysHospitalUserEntity> {

    /**
     * 绑定用户与医院
     * @param entity
     * @return
     */
    int bindingHospitalUser(SysHospitalUserEntity entity);


    SysHospitalUserEntity details(SysHospitalUserEntity entity);

    /**
     * Like bindingHospitalUser, this reports an int rather than the Boolean of the inherited
     * IService removals.
     */
    int removeHospitalUser(Integer id);
}
