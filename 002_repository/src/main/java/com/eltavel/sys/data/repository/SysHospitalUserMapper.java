/*
 * Offers only BaseMapper's generic CRUD for SysHospitalUserEntity rows and declares nothing of its
 * own.
 */
package com.eltavel.sys.data.repository;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.eltavel.sys.api.model.hospital.SysHospitalUserEntity;

public interface SysHospitalUserMapper extends BaseMapper<SysHospitalUserEntity> {
}
