/*
 * Exposes endpoints for pharmacy batch records: create, query, update and delete, plus an
 * Excel-driven stock-check upload and three upload triggers for sales, purchase and stock data.
 * Every handler gathers its inputs, adds tenant and user values from CommonRequest where it needs
 * them, calls one SysDrugPharmacyService method, and returns a fixed ResponseData when that call
 * returns normally. Unlike the other controllers here, the batch query takes its criteria as a
 * request body and returns a full list with no paging.
 */
package com.eltavel.sys.web.mvc.controller.drug;

import com.eltavel.sys.api.annotation.AntiRefresh;
import com.eltavel.sys.api.annotation.UserOptLogger;
import com.eltavel.sys.api.dto.drug.drugPharmacy.SysDrugPharmacyDto;
import com.eltavel.sys.api.dto.drug.drugPharmacy.SysDrugPharmacySaveDto;
import com.eltavel.sys.api.dto.drug.drugPharmacy.SysDrugPharmacyUpdateDto;
import com.eltavel.sys.api.dto.drug.drugPharmacy.UploadDrugSellDto;
import com.eltavel.sys.api.util.ResponseData;
import com.eltavel.sys.api.vo.drug.SysDrugPharmacyVo;
import com.eltavel.sys.web.mvc.utils.CommonRequest;
import com.eltavel.sys.web.service.SysDrugPharmacyService;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@RestController
@RequestMapping("/sysDrug/pharmacy")
public class SysDrugPharmacyController {

    @Autowired
    private SysDrugPharmacyService sysDrugPharmacyService;

    @Autowired
    private CommonRequest commonRequest;

    /**
     * The multipart part must be named file. The tenant and user id are read for each request and
     * passed along with the file, and any exception thrown by the service propagates out of the
     * handler.
     */
    @ApiOperation(value = "根据excel进行盘盈盘亏操作（临时操作）")
    @PostMapping(value = "/checkTakeStockByExcel")
    public ResponseData checkTakeStockByExcel(@RequestPart("file") MultipartFile file) throws Exception {
        sysDrugPharmacyService.checkTakeStockByExcel(file, commonRequest.getTenant(), commonRequest.getUserId());
        return ResponseData.success("盘点数据生成成功！");
    }

    @PostMapping(value = "/timingUploadDrugSellList")
    @ApiOperation(value = "上传药品销售数据（百济）")
    public ResponseData timingUploadDrugSellList(@RequestBody UploadDrugSellDto dto) {
        // The DTO's start and end dates are each passed twice, filling all four of the service's
        // parameters.
        sysDrugPharmacyService.timingUploadDrugSellList(dto.getStartDate(), dto.getEndDate(), dto.getStartDate(), dto.getEndDate());
        return ResponseData.success("上传成功！");
    }

    /**
     * Takes no request input and passes no arguments to the service; the stock upload below works
     * the same way.
     */
    @PostMapping(value = "/timingUploadDrugPurchaseList")
    @ApiOperation(value = "上传药品采购数据（百济）")
    public ResponseData timingUploadDrugPurchaseList() {
        sysDrugPharmacyService.timingUploadDrugPurchaseList();
        return ResponseData.success("上传成功！");
    }

    @PostMapping(value = "/timingUploadDrugStockList")
    @ApiOperation(value = "上传药品库存数据（百济）")
    public ResponseData timingUploadDrugStockList() {
        sysDrugPharmacyService.timingUploadDrugStockList();
        return ResponseData.success("上传成功！");
    }

    @RequestMapping("/save")
    @UserOptLogger(operation = "药房批次模块")
    @ApiOperation(value = "药房批次-新增")
    public ResponseData sysDrugPharmacySave(@RequestBody @Valid SysDrugPharmacySaveDto dto ){
        dto.setTenantId(commonRequest.getTenant());
        sysDrugPharmacyService.sysDrugPharmacySave(dto);
        return ResponseData.success().save(); 
    }

    /**
     * Mapped for any HTTP method but reads its criteria from the JSON body, so callers must send
     * one. The tenant is then overwritten before the service returns the unpaged list.
     */
    @RequestMapping("/select")
    @ApiOperation(value = "药房批次-查询")
    @AntiRefresh
    public ResponseData sysDrugPharmacySelect(@RequestBody SysDrugPharmacyDto dto){
        dto.setTenantId(commonRequest.getTenant());
        List<SysDrugPharmacyVo> list = sysDrugPharmacyService.sysDrugPharmacySelect(dto);
        return ResponseData.success(list);
    }

    @RequestMapping("/update")
    @UserOptLogger(operation = "药房批次模块")
    @ApiOperation(value = "药房批次-更新")
    public ResponseData sysDrugPharmacyUpdate(@RequestBody @Valid SysDrugPharmacyUpdateDto dto ){
        dto.setTenantId(commonRequest.getTenant());
        sysDrugPharmacyService.sysDrugPharmacyUpdate(dto);
        return ResponseData.success().update(); 
    }

    /**
     * Forwards the id array from the body as it is; no tenant is applied to deletes.
     */
    @RequestMapping("/delete")
    @ApiOperation(value = "药房批次-删除")
    public ResponseData sysDrugPharmacyDelete(@RequestBody String[] ids){
        sysDrugPharmacyService.sysDrugPharmacyDelete(ids);
        return ResponseData.success().delete();
    }




}
