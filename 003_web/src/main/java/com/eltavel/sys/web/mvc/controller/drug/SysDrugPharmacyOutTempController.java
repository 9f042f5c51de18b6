/*
 * Exposes HTTP endpoints to add, page through, update and delete 药房出中间表 records, handing each
 * request object straight to SysDrugPharmacyOutTempService and wrapping the outcome in a
 * ResponseData. Save, select and update first overwrite the DTO's tenant id with the tenant taken
 * from CommonRequest, so any tenant the client sends is replaced. Delete passes its SysEasyEntity
 * on without setting a tenant.
 */
package com.eltavel.sys.web.mvc.controller.drug;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.annotation.UserOptLogger;
import com.eltavel.sys.api.dto.SysEasyEntity;
import com.eltavel.sys.api.dto.drug.drugPharmacyOutTemp.SysDrugPharmacyOutTempDto;
import com.eltavel.sys.api.dto.drug.drugPharmacyOutTemp.SysDrugPharmacyOutTempSaveDto;
import com.eltavel.sys.api.dto.drug.drugPharmacyOutTemp.SysDrugPharmacyOutTempUpdateDto;
import com.eltavel.sys.api.util.ResponseData;
import com.eltavel.sys.api.vo.drug.SysDrugPharmacyOutTempVo;
import com.eltavel.sys.web.mvc.utils.CommonRequest;
import com.eltavel.sys.web.service.SysDrugPharmacyOutTempService;

import io.swagger.annotations.ApiOperation;

import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 药房出中间表(SysDrugPharmacyOutTemp)表控制层
 */
@RestController
@RequestMapping("/sysDrugPharmacy/outTemp")
public class SysDrugPharmacyOutTempController {

    /**
     * 服务对象
     */
    @Autowired
    private SysDrugPharmacyOutTempService sysDrugPharmacyOutTempService;

    /**
     * Source of the caller's tenant, which is read again in each handler that stamps it onto a
     * DTO.
     */
    @Autowired
    private CommonRequest commonRequest;

    /**
    * 药房出中间表-新增
    *
    * @return 执行状态
    */
    @RequestMapping("/save")
    @UserOptLogger(operation = "药房出中间表模块")
    @ApiOperation(value = "药房出中间表-新增" )
    public ResponseData sysDrugPharmacyOutTempSave(@RequestBody @Valid SysDrugPharmacyOutTempSaveDto dto){
        // The mapping names no HTTP method, so any verb reaches this handler. @Valid checks the
        // body before this line runs and the tenant is set afterwards, so validation rules cannot
        // rely on the tenant.
        Integer tenant = commonRequest.getTenant();
        dto.setTenantId(tenant);
        sysDrugPharmacyOutTempService.sysDrugPharmacyOutTempSave(dto);
        return ResponseData.success().save();
    }

    /**
    * 药房出中间表-查询
    *
    * @return 执行状态
    */
    @GetMapping("/select")
    @ApiOperation(value = "药房出中间表-查询")
    public ResponseData sysDrugPharmacyOutTempSelect(Page page, SysDrugPharmacyOutTempDto dto){
        Integer tenant = commonRequest.getTenant();
        dto.setTenantId(tenant);
        // The Page is bound from request parameters, and the service returns an IPage of view
        // objects for that page.
        IPage<SysDrugPharmacyOutTempVo> list = sysDrugPharmacyOutTempService.sysDrugPharmacyOutTempSelect(page, dto);
        return ResponseData.success(list);
    }

    /**
    * 药房出中间表-更新
    *
    * @return 执行状态
    */
    @RequestMapping("/update")
    @ApiOperation(value = "药房出中间表-更新" )
    @UserOptLogger(operation = "药房出中间表模块")
    public ResponseData sysDrugPharmacyOutTempUpdate(@RequestBody @Valid SysDrugPharmacyOutTempUpdateDto dto){
        Integer tenant = commonRequest.getTenant();
        dto.setTenantId(tenant);
        sysDrugPharmacyOutTempService.sysDrugPharmacyOutTempUpdate(dto);
        return ResponseData.success().update();
    }

    /**
    * 药房出中间表-删除
    *
    * @return 执行状态
    */
    @RequestMapping("/delete")
    @ApiOperation(value = "药房出中间表-删除" )
    public ResponseData sysDrugPharmacyOutTempDelete(@RequestBody SysEasyEntity entity){
        // No tenant is set here, so the service receives only what the SysEasyEntity body carries.
        sysDrugPharmacyOutTempService.sysDrugPharmacyOutTempDelete(entity);
        return ResponseData.success().delete();
    }
}
