/*
 * Manages SysOranHospital records. Save and update copy the incoming DTO onto an entity with
 * BeanUtil.copy, write it through MyBatis-Plus, and pass the affected row count to ExceptionUtils
 * with the matching error code from SysOrganHospitalEnum. Listing and deleting go straight to
 * custom mapper queries with no checks of their own.
 */
package com.eltavel.sys.web.service.impl;

import com.eltavel.sys.api.dto.organhos.SysOranHospitalDto;
import com.eltavel.sys.api.dto.organhos.SysOranHospitalSaveDto;
import com.eltavel.sys.api.dto.organhos.SysOranHospitalUpdateDto;
import com.eltavel.sys.api.enums.SysOrganHospitalEnum;
import com.eltavel.sys.api.model.SysOranHospitalEntity;
import com.eltavel.sys.api.util.BeanUtil;
import com.eltavel.sys.api.util.ExceptionUtils;
import com.eltavel.sys.api.vo.SysOranHospitalVo;
import com.eltavel.sys.data.repository.SysOranHospitalMapper;
import com.eltavel.sys.web.service.SysOranHospitalService;

import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class SysOranHospitalServiceImpl implements SysOranHospitalService {
    private static final Logger log = LoggerFactory.getLogger(SysOranHospitalServiceImpl.class);
    @Resource
    private SysOranHospitalMapper sysOranHospitalMapper;

    @Override
    public void sysOranHospitalSave(SysOranHospitalSaveDto dto) {
        SysOranHospitalEntity mapper = BeanUtil.copy(dto, SysOranHospitalEntity.class);
        // insert returns the number of rows written, and ExceptionUtils receives that count with
        // the insert-error code.
        int rows = sysOranHospitalMapper.insert(mapper);
        ExceptionUtils.createException(log, rows, SysOrganHospitalEnum.SYS_ORGAN_HOSPITAL_INSERT_ERROR.getCode(), SysOrganHospitalEnum.SYS_ORGAN_HOSPITAL_INSERT_ERROR.getName());
    }

    @Override
    public List<SysOranHospitalVo> sysOranHospitalSelect(SysOranHospitalDto dto) {
        List<SysOranHospitalVo> list = sysOranHospitalMapper.sysOranHospitalSelect(dto);
        return list;
    }

    @Override
    public void sysOranHospitalUpdate(SysOranHospitalUpdateDto dto) {
        SysOranHospitalEntity mapper = BeanUtil.copy(dto, SysOranHospitalEntity.class);
        // updateById targets the row whose id the DTO supplies, so an id that matches no row
        // yields 0 affected rows for ExceptionUtils to see.
        int rows = sysOranHospitalMapper.updateById(mapper);
        ExceptionUtils.createException(log, rows, SysOrganHospitalEnum.SYS_ORGAN_HOSPITAL_UPDATE_ERROR.getCode(), SysOrganHospitalEnum.SYS_ORGAN_HOSPITAL_UPDATE_ERROR.getName());

    }

    @Override
    public void sysOranHospitalDelete(SysOranHospitalEntity entity) {
        // Deletion uses the mapper's own statement with the whole entity as its parameter, and no
        // row count is checked here.
        sysOranHospitalMapper.sysOranHospitalDelete(entity);
    }

}
