/*
 * Maps the organisation-to-hospital relationship endpoints (save, select, update, delete) directly
 * onto SysOranHospitalService, with one service call per handler. Every request body is validated
 * with @Valid before the service runs. Save, update and delete answer with a fixed message only,
 * while select returns the list of SysOranHospitalVo.
 */
package com.eltavel.sys.web.mvc.controller;

import com.eltavel.sys.api.annotation.AntiRefresh;
import com.eltavel.sys.api.dto.organhos.SysOranHospitalDto;
import com.eltavel.sys.api.dto.organhos.SysOranHospitalSaveDto;
import com.eltavel.sys.api.dto.organhos.SysOranHospitalUpdateDto;
import com.eltavel.sys.api.model.SysOranHospitalEntity;
import com.eltavel.sys.api.util.ResponseData;
import com.eltavel.sys.api.vo.SysOranHospitalVo;
import com.eltavel.sys.web.service.SysOranHospitalService;

import java.util.List;

import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 机构和医院的关系
 *
 */
@RestController
@RequestMapping("/sysOrganHos")
public class SysOranHospitalController {

    @Autowired
    private SysOranHospitalService sysOranHospitalService;

    @RequestMapping("/save")
    public ResponseData sysOranHospitalSave(@RequestBody @Valid SysOranHospitalSaveDto dto){
        sysOranHospitalService.sysOranHospitalSave(dto);
        return ResponseData.success().msg("保存成功");
    }

    @RequestMapping("/select")
    @AntiRefresh
    public ResponseData sysOranHospitalSelect(@RequestBody @Valid SysOranHospitalDto dto){
        // The dto goes to the service unchanged, and no tenant id is set on it in this controller.
        List<SysOranHospitalVo> list = sysOranHospitalService.sysOranHospitalSelect(dto);
        return ResponseData.success(list);
    }

    @RequestMapping("/update")
    public ResponseData sysOranHospitalUpdate(@RequestBody @Valid SysOranHospitalUpdateDto dto){
        sysOranHospitalService.sysOranHospitalUpdate(dto);
        return ResponseData.success().msg("修改成功");
    }

    @RequestMapping("/delete")
    public ResponseData sysOranHospitalDelete(@RequestBody @Valid SysOranHospitalEntity entity){
        // Deletion takes a whole SysOranHospitalEntity as the body, validated like the DTOs, and
        // the reply carries only the message.
        sysOranHospitalService.sysOranHospitalDelete(entity);
        return ResponseData.success().msg("删除成功");
    }

}
