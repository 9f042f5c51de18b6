/*
 * Exposes material inventory endpoints under /sysMaterial/inventory, backed by two services.
 * SysMaterialInventoryService handles save, paged and by-inventory-id queries, update and delete.
 * SysMaterialInventorySimpleService serves the in/out detail and batch detail views. Every handler
 * except delete copies the tenant from CommonRequest onto its DTO first. All read endpoints are
 * marked @AntiRefresh, and the save and update writes are tagged for operation logging.
 */
package com.eltavel.sys.web.mvc.controller.material;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.annotation.AntiRefresh;
import com.eltavel.sys.api.annotation.UserOptLogger;
import com.eltavel.sys.api.dto.drug.drugPharmacy.SysDrugPharmacyDto;
import com.eltavel.sys.api.dto.material.inventory.SysMaterialInventoryDto;
import com.eltavel.sys.api.dto.material.inventory.SysMaterialInventorySaveDto;
import com.eltavel.sys.api.dto.material.inventory.SysMaterialInventoryUpdateDto;
import com.eltavel.sys.api.model.material.SysMaterialInventoryEntity;
import com.eltavel.sys.api.util.ResponseData;
import com.eltavel.sys.api.vo.material.SysMaterialInventoryVo;
import com.eltavel.sys.web.mvc.utils.CommonRequest;
import com.eltavel.sys.web.service.SysMaterialInventoryService;
import com.eltavel.sys.web.service.SysMaterialInventorySimpleService;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @description: 材料库存管理
 */
@RestController
@RequestMapping("/sysMaterial/inventory")
public class SysMaterialInventoryController {

    @Autowired
    private SysMaterialInventoryService sysMaterialInventoryService;

    @Autowired
    private SysMaterialInventorySimpleService sysMaterialInventorySimpleService;

    @Autowired
    private CommonRequest commonRequest;

    /**
     * No HTTP method is fixed here, so save, update, delete and the two detail paths accept any
     * verb.
     */
    @RequestMapping("/save")
    @UserOptLogger(operation = "材料库存模块")
    @ApiOperation("新增材料库存")
    public ResponseData sysMaterialInventorySave(@RequestBody @Valid SysMaterialInventorySaveDto dto) {
        // The tenant replaces any tenantId in the validated body before the save call, and nothing
        // from the service is returned.
        dto.setTenantId(commonRequest.getTenant());
            sysMaterialInventoryService.sysMaterialInventorySave(dto) ;
        return ResponseData.success().msg("保存成功");
    }

    @GetMapping("/select")
    @ApiOperation("查询材料库存")
    @AntiRefresh
    public ResponseData sysMaterialInventorySelect(Page page, SysMaterialInventoryDto dto) {
        dto.setTenantId(commonRequest.getTenant());
        // The service's page object, with its records, total and page settings, is wrapped as-is
        // in the response.
        IPage<SysMaterialInventoryVo> list =sysMaterialInventoryService.sysMaterialInventorySelect(page,dto);
        return ResponseData.success(list);
    }

    @GetMapping("/selectByInventoryId")
    @ApiOperation("根据InventoryId查询材料库存")
    @AntiRefresh
    public ResponseData<List<SysMaterialInventoryVo>> sysMaterialInventorySelectByInventoryId(SysMaterialInventoryDto dto) {
        // Unlike select, no Page is bound and the service returns a full list. The handler's
        // return type is declared as ResponseData of that list.
        dto.setTenantId(commonRequest.getTenant());
        List<SysMaterialInventoryVo>list =sysMaterialInventoryService.sysMaterialInventorySelectByInventoryId(dto);
        return ResponseData.success(list);
    }


    @RequestMapping("/update")
    @UserOptLogger(operation = "材料库存模块")
    @ApiOperation("更新材料库存")
    public ResponseData sysMaterialInventoryUpdate(@RequestBody @Valid SysMaterialInventoryUpdateDto dto) {
        dto.setTenantId(commonRequest.getTenant());
            // The update runs after validation and tenant stamping, and the reply is a fixed
            // message.
            sysMaterialInventoryService.sysMaterialInventoryUpdate(dto) ;
        return ResponseData.success().msg("修改成功");
    }

    @RequestMapping("/delete")
    @ApiOperation("删除材料库存")
    public ResponseData sysMaterialInventoryDelete(@RequestBody @Valid SysMaterialInventoryEntity entity) {
        // The validated entity goes to the service as received, without a tenant from
        // CommonRequest. The reply is a bare success.
        sysMaterialInventoryService.sysMaterialInventoryDelete(entity) ;
        return ResponseData.success();
    }


    /**
     * 仓库进销存详情
     */
    @RequestMapping("/inOut/detail")
    @ApiOperation("仓库进销存详情")
    @AntiRefresh
    public ResponseData sysMaterialInventoryInOutDetail(Page page, SysMaterialInventoryDto dto) {
        // The in/out detail reuses the inventory DTO as its filter but routes to the simple
        // service, paged by the bound Page.
        dto.setTenantId(commonRequest.getTenant());
        return ResponseData.success(sysMaterialInventorySimpleService.sysMaterialInventoryInOutDetail(page, dto));
    }


    /**
     * 仓库批次详情
     */
    @RequestMapping("/batch/detail")
    @ApiOperation("仓库批次详情")
    @AntiRefresh
    public ResponseData sysMaterialInventoryBatchDetail(Page page, SysDrugPharmacyDto dto) {
        // Batch detail takes SysDrugPharmacyDto as its filter. The tenant is set on it the same
        // way before the simple service pages the result.
        dto.setTenantId(commonRequest.getTenant());
        return ResponseData.success(sysMaterialInventorySimpleService.sysMaterialInventoryBatchDetail(page, dto));
    }



}
