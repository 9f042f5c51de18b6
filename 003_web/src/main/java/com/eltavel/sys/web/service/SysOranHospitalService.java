/*
 * Create, list, edit and delete for SysOranHospital records, with separate DTOs for saving,
 * updating and filtering.
 */
package com.eltavel.sys.web.service;

import com.eltavel.sys.api.dto.organhos.SysOranHospitalDto;
import com.eltavel.sys.api.dto.organhos.SysOranHospitalSaveDto;
import com.eltavel.sys.api.dto.organhos.SysOranHospitalUpdateDto;
import com.eltavel.sys.api.model.SysOranHospitalEntity;
import com.eltavel.sys.api.vo.SysOranHospitalVo;

import java.util.List;

/**
 * Reads return every match as SysOranHospitalVo with no paging, so the filter alone bounds the
 * result size.
 */
public interface SysOranHospitalService {

    /**
     * 新增
     * @param sysOranHospitalSaveDto
     */
    void sysOranHospitalSave(SysOranHospitalSaveDto sysOranHospitalSaveDto);

    /**
     * 查询
     * @param sysOranHospitalDto
     * @return
     */
    List<SysOranHospitalVo> sysOranHospitalSelect(SysOranHospitalDto sysOranHospitalDto);

    /**
     * 编辑
     * @param sysOranHospitalUpdateDto
     */
    void sysOranHospitalUpdate(SysOranHospitalUpdateDto sysOranHospitalUpdateDto);


    /**
     * Delete takes the persistence entity rather than a DTO, unlike save and update.
     */
    void sysOranHospitalDelete(SysOranHospitalEntity sysOranHospitalEntity);

}
