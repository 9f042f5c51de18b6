/*
 * Exposes save, paged query, update and batch delete endpoints for pharmacy check prescription
 * records, forwarding each to SysDrugPharmacyCheckPrescriptionService. Save, query and update
 * overwrite the DTO's tenantId with the tenant from CommonRequest before delegating, so a tenant
 * sent by the client has no effect on those calls. Delete forwards only the ids. Each response is
 * a ResponseData success value, built only after the service returns.
 */
package com.eltavel.sys.web.mvc.controller.drug;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.annotation.AntiRefresh;
import com.eltavel.sys.api.annotation.UserOptLogger;
import com.eltavel.sys.api.dto.drug.drugPharmacyCheckPrescip.SysDrugPharmacyCheckPrescriptionDto;
import com.eltavel.sys.api.dto.drug.drugPharmacyCheckPrescip.SysDrugPharmacyCheckPrescriptionSaveDto;
import com.eltavel.sys.api.dto.drug.drugPharmacyCheckPrescip.SysDrugPharmacyCheckPrescriptionUpdateDto;
import com.eltavel.sys.api.util.ResponseData;
import com.eltavel.sys.api.vo.drug.SysDrugPharmacyCheckPrescriptionVo;
import com.eltavel.sys.web.mvc.utils.CommonRequest;
import com.eltavel.sys.web.service.SysDrugPharmacyCheckPrescriptionService;

import io.swagger.annotations.ApiOperation;

import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * (SysDrugPharmacyCheckPrescription)表controller
 */
@RestController
@RequestMapping("/sysDrugPharmacy/checkPrescription")
public class SysDrugPharmacyCheckPrescriptionController {

    @Autowired
    private SysDrugPharmacyCheckPrescriptionService sysDrugPharmacyCheckPrescriptionService;

    @Autowired
    private CommonRequest commonRequest;

    @RequestMapping("/save")
    @UserOptLogger(operation = "药房盘点附表模块")
    @ApiOperation(value = "药房盘点附表-新增")
    public ResponseData sysDrugPharmacyCheckPrescriptionSave(@RequestBody @Valid SysDrugPharmacyCheckPrescriptionSaveDto dto ){
        // The tenant is set after validation has already run on the body, so any constraint on
        // tenantId checks the value the client sent, not this one.
        dto.setTenantId(commonRequest.getTenant());
        sysDrugPharmacyCheckPrescriptionService.sysDrugPharmacyCheckPrescriptionSave(dto);
        return ResponseData.success().save(); 
    }

    @GetMapping("/select")
    @ApiOperation(value = "药房盘点附表-分页查询")
    @AntiRefresh
    public ResponseData sysDrugPharmacyCheckPrescriptionSelect(Page page,SysDrugPharmacyCheckPrescriptionDto dto){
        dto.setTenantId(commonRequest.getTenant());
        IPage<SysDrugPharmacyCheckPrescriptionVo> list = sysDrugPharmacyCheckPrescriptionService.sysDrugPharmacyCheckPrescriptionSelect(page,dto);
        return ResponseData.success(list);
    }

    @RequestMapping("/update")
    @UserOptLogger(operation = "药房盘点附表模块")
    @ApiOperation(value = "药房盘点附表-更新")
    public ResponseData sysDrugPharmacyCheckPrescriptionUpdate(@RequestBody @Valid SysDrugPharmacyCheckPrescriptionUpdateDto dto ){
        dto.setTenantId(commonRequest.getTenant());
        sysDrugPharmacyCheckPrescriptionService.sysDrugPharmacyCheckPrescriptionUpdate(dto);
        return ResponseData.success().update(); 
    }

    /**
     * Takes a JSON array of id strings in the body, and an empty array is forwarded unchanged.
     * Unlike the other write endpoints, the response is a plain success() rather than a delete()
     * result.
     */
    @RequestMapping("/delete")
    @ApiOperation(value = "药房盘点附表-删除")
    public ResponseData sysDrugPharmacyCheckPrescriptionDelete(@RequestBody String[] ids){
        sysDrugPharmacyCheckPrescriptionService.sysDrugPharmacyCheckPrescriptionDelete(ids);
        return ResponseData.success();
    }




}
