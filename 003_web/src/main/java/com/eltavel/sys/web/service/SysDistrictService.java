/*
 * Service contract for district entities, with inherited MyBatis-Plus CRUD and one lookup.
 */
package com.eltavel.sys.web.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.eltavel.sys.api.model.netHospital.SysDistrictEntity;

import java.util.List;

/**
 * <p>
 *  服务类
 * </p>
 *
 */
public interface SysDistrictService extends IService<SysDistrictEntity> {

    /**
     * Filters districts by a province code string and returns a full list.
     */
    List<SysDistrictEntity> queryDistrict(String provinceCode);
}
