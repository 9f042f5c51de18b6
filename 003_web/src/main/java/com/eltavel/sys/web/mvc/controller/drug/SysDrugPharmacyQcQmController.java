/*
 * Maps HTTP endpoints for 药房期初期末 records onto SysDrugPharmacyQcQmService. Save, update and delete
 * take validated JSON bodies, while select binds its filter from request parameters and returns a
 * plain list with no paging. Unlike the other controllers here, no handler sets a tenant or user,
 * so DTOs and entities reach the service exactly as the client sent them.
 */
package com.eltavel.sys.web.mvc.controller.drug;

import com.eltavel.sys.api.annotation.AntiRefresh;
import com.eltavel.sys.api.annotation.UserOptLogger;
import com.eltavel.sys.api.dto.drug.drugPharmacQcQm.SysDrugPharmacyQcQmDto;
import com.eltavel.sys.api.dto.drug.drugPharmacQcQm.SysDrugPharmacyQcQmSaveDto;
import com.eltavel.sys.api.model.drug.pharmacy.SysDrugPharmacyQcQmEntity;
import com.eltavel.sys.api.util.ResponseData;
import com.eltavel.sys.api.vo.drug.SysDrugPharmacyQcQmVo;
import com.eltavel.sys.web.service.SysDrugPharmacyQcQmService;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 药房期初期末(SysDrugPharmacyQcQm)表控制层
 */
@RestController
@RequestMapping("/sysDrugPharmacy/qcQm")
public class SysDrugPharmacyQcQmController {

    /**
     * 服务对象
     */
    @Autowired
    private SysDrugPharmacyQcQmService sysDrugPharmacyQcQmService;

    /**
    * 药房期初期末-新增
    *
    * @return 执行状态
    */
    @RequestMapping("/save")
    @UserOptLogger(operation = "药房期初期末模块")
    @ApiOperation(value = "药房期初期末-新增" )
    public ResponseData sysDrugPharmacyQcQmSave(@RequestBody @Valid SysDrugPharmacyQcQmSaveDto dto){
        // The save DTO has already passed @Valid. The service result is not inspected, so any call
        // that returns normally is reported as a successful save.
        sysDrugPharmacyQcQmService.sysDrugPharmacyQcQmSave(dto);
        return ResponseData.success().save();
    }

    /**
    * 药房期初期末-查询
    *
    * @return 执行状态
    */
    @GetMapping("/select")
    @ApiOperation(value = "药房期初期末-查询")
    @AntiRefresh
    public ResponseData sysDrugPharmacyQcQmSelect(SysDrugPharmacyQcQmDto dto){
        // This endpoint takes no Page, so every matching row comes back at once as a List.
        // @AntiRefresh applies to this read.
        List<SysDrugPharmacyQcQmVo> list = sysDrugPharmacyQcQmService.sysDrugPharmacyQcQmSelect(dto);
        return ResponseData.success(list);
    }

    /**
    * 药房期初期末-更新
    *
    * @return 执行状态
    */
    @RequestMapping("/update")
    @UserOptLogger(operation = "药房期初期末模块")
    @ApiOperation(value = "药房期初期末-更新" )
    public ResponseData sysDrugPharmacyQcQmUpdate(@RequestBody @Valid SysDrugPharmacyQcQmEntity entity){
        // The full entity is validated, and the same validation applies to delete below, so a
        // delete request must also satisfy the entity's constraints.
        sysDrugPharmacyQcQmService.sysDrugPharmacyQcQmUpdate(entity);
        return ResponseData.success().update();
    }

    /**
    * 药房期初期末-删除
    *
    * @return 执行状态
    */
    @RequestMapping("/delete")
    @UserOptLogger(operation = "药房期初期末模块")
    @ApiOperation(value = "药房期初期末-删除" )
    public ResponseData sysDrugPharmacyQcQmDelete(@RequestBody @Valid SysDrugPharmacyQcQmEntity entity){
        // The whole validated entity goes to the service rather than a list of ids.
        sysDrugPharmacyQcQmService.sysDrugPharmacyQcQmDelete(entity);
        return ResponseData.success().delete();
    }
}
