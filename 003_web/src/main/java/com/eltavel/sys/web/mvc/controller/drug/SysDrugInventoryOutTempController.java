/*
 * Exposes create, paged query, update and delete endpoints for outbound temporary stock records.
 * Each endpoint hands its input to SysDrugInventoryOutTempService and wraps the outcome in a
 * ResponseData. Before delegating, query and update overwrite the tenant on the request object
 * with the value from CommonRequest. Query also falls back to a warehouse from CommonRequest when
 * none is given.
 */
package com.eltavel.sys.web.mvc.controller.drug;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.annotation.AntiRefresh;
import com.eltavel.sys.api.annotation.UserOptLogger;
import com.eltavel.sys.api.dto.drug.temp.SysDrugInventoryOutTempDto;
import com.eltavel.sys.api.dto.drug.temp.SysDrugInventoryOutTempUpdateDto;
import com.eltavel.sys.api.model.drug.SysDrugInventoryOutTempEntity;
import com.eltavel.sys.api.util.ResponseData;
import com.eltavel.sys.api.util.StringUtils;
import com.eltavel.sys.api.vo.drug.SysDrugInventoryOutTempVo;
import com.eltavel.sys.web.mvc.utils.CommonRequest;
import com.eltavel.sys.web.service.SysDrugInventoryOutTempService;

import io.swagger.annotations.ApiOperation;

import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * (SysDrugInventoryOutTemp)表controller
 */
@RestController
@RequestMapping("/sysDrugInventory/outTemp")
public class SysDrugInventoryOutTempController {

    @Autowired
    private SysDrugInventoryOutTempService sysDrugInventoryOutTempService;

    @Autowired
    private CommonRequest commonRequest;

    @RequestMapping("/save")
    @UserOptLogger(operation = "出库临时表模块")
    @ApiOperation(value = "出库临时表-新增")
    public ResponseData sysDrugInventoryOutTempSave(@RequestBody @Valid SysDrugInventoryOutTempEntity entity ){
        // The entity goes to the service exactly as bound from the body; no tenant is set on it
        // here.
        sysDrugInventoryOutTempService.sysDrugInventoryOutTempSave(entity);
        return ResponseData.success().save(); 
    }

    @GetMapping("/select")
    @ApiOperation(value = "出库临时表-查询")
    @AntiRefresh
    public ResponseData sysDrugInventoryOutTempSelect(Page page,SysDrugInventoryOutTempDto dto){
        // This runs before the service call, so any tenantId sent in the query string is replaced.
        dto.setTenantId(commonRequest.getTenant());
        // For example, if the warehouse is absent or blank, the drug room id from CommonRequest is
        // used instead; a supplied value such as W01 is kept.
        if(StringUtils.isBlank(dto.getWarehouse())){
            dto.setWarehouse(commonRequest.getDrugRoomId());
        }
        IPage<SysDrugInventoryOutTempVo> list = sysDrugInventoryOutTempService.sysDrugInventoryOutTempSelect(page,dto);
        return ResponseData.success(list);
    }

    @RequestMapping("/update")
    @UserOptLogger(operation = "出库临时表模块")
    @ApiOperation(value = "出库临时表-更新")
    public ResponseData sysDrugInventoryOutTempUpdate(@RequestBody @Valid SysDrugInventoryOutTempUpdateDto dto ){
        dto.setTenantId(commonRequest.getTenant());
        sysDrugInventoryOutTempService.sysDrugInventoryOutTempUpdate(dto);
        return ResponseData.success().update(); 
    }

    /**
     * Returns a delete success only when the service call returns normally; an exception from the
     * service propagates out of the handler.
     */
    @RequestMapping("/delete")
    @ApiOperation(value = "出库临时表-删除")
    public ResponseData sysDrugInventoryOutTempDelete(@RequestBody @Valid SysDrugInventoryOutTempEntity entity){
        sysDrugInventoryOutTempService.sysDrugInventoryOutTempDelete(entity);
        return ResponseData.success().delete();
    }




}
