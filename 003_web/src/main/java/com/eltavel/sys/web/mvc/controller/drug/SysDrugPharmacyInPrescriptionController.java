/*
 * Exposes endpoints under /sysDrugPharmacy/inPrescription that pass the bound request straight to
 * SysDrugPharmacyInPrescriptionService. No tenant or warehouse is taken from request context here,
 * so the DTO reaches the service exactly as the client sent it. Save and update validate their
 * JSON bodies with @Valid, while select binds paging and filters from query parameters.
 */
package com.eltavel.sys.web.mvc.controller.drug;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.annotation.AntiRefresh;
import com.eltavel.sys.api.annotation.UserOptLogger;
import com.eltavel.sys.api.dto.drug.drugPharmacPrescip.SysDrugPharmacyInPrescriptionDto;
import com.eltavel.sys.api.dto.drug.drugPharmacPrescip.SysDrugPharmacyInPrescriptionSaveDto;
import com.eltavel.sys.api.dto.drug.drugPharmacPrescip.SysDrugPharmacyInPrescriptionUpdateDto;
import com.eltavel.sys.api.util.ResponseData;
import com.eltavel.sys.api.vo.drug.SysDrugPharmacyInPrescriptionVo;
import com.eltavel.sys.web.service.SysDrugPharmacyInPrescriptionService;

import io.swagger.annotations.ApiOperation;

import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 药房入库附表 前端控制器
 * </p>
 */
@RestController
@RequestMapping("/sysDrugPharmacy/inPrescription")
public class SysDrugPharmacyInPrescriptionController {

    /**
     * This is the controller's only collaborator; each handler is a one-line delegation to it.
     */
    @Autowired
    private SysDrugPharmacyInPrescriptionService sysDrugPharmacyInPrescriptionService;

    @RequestMapping("/save")
    @UserOptLogger(operation = "药房入库模块")
    @ApiOperation("药房入库附表-新增")
    public ResponseData sysDrugPharmacyInPrescriptionSave(@RequestBody @Valid SysDrugPharmacyInPrescriptionSaveDto dto){
        sysDrugPharmacyInPrescriptionService.sysDrugPharmacyInPrescriptionSave(dto);
        return ResponseData.success().save();
    }

    /**
     * Page and the DTO are bound from query parameters, and the returned IPage is wrapped in
     * ResponseData as is.
     */
    @GetMapping("/select")
    @ApiOperation("药房入库附表-分页查询")
    @AntiRefresh
    public ResponseData sysDrugPharmacyInPrescriptionSelect(Page page, SysDrugPharmacyInPrescriptionDto dto){
        IPage<SysDrugPharmacyInPrescriptionVo> list = sysDrugPharmacyInPrescriptionService.sysDrugPharmacyInPrescriptionSelect(page,dto);
        return ResponseData.success(list);
    }

    @RequestMapping("/update")
    @ApiOperation("药房入库附表-更新")
    public ResponseData sysDrugPharmacyInPrescriptionUpdate(@RequestBody @Valid SysDrugPharmacyInPrescriptionUpdateDto dto){
        sysDrugPharmacyInPrescriptionService.sysDrugPharmacyInPrescriptionUpdate(dto);
        return ResponseData.success().update();
    }

    /**
     * Takes a JSON array of id strings and passes it on unchanged.
     */
    @RequestMapping("/delete")
    @ApiOperation("药房入库附表-删除")
    public ResponseData sysDrugPharmacyInPrescriptionDelete(@RequestBody String[] ids){
        sysDrugPharmacyInPrescriptionService.sysDrugPharmacyInPrescriptionDelete(ids);
        return ResponseData.success().delete();
    }

}
