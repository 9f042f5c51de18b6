/*
 * Provides the 药房列表 endpoints backed by SysDrugPharmacyStorageService: create, paged and unpaged
 * listing, update, delete, and lock or unlock. Writes and queries take the tenant from
 * CommonRequest. The GET select also sets the relation id to the current user, while the POST
 * withoutSelectPage variant builds its Page from the body and leaves the relation id as sent.
 * Delete and lock/unlock pass the client's data through without a tenant.
 */
package com.eltavel.sys.web.mvc.controller.drug;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.annotation.AntiRefresh;
import com.eltavel.sys.api.annotation.UserOptLogger;
import com.eltavel.sys.api.dto.SysEasyEntity;
import com.eltavel.sys.api.dto.drug.drugPharmacyStorage.SysDrugPharmacyStorageDto;
import com.eltavel.sys.api.dto.drug.drugPharmacyStorage.SysDrugPharmacyStorageSaveDto;
import com.eltavel.sys.api.dto.drug.drugPharmacyStorage.SysDrugPharmacyStorageUpdateDto;
import com.eltavel.sys.api.util.ResponseData;
import com.eltavel.sys.api.vo.drug.SysDrugPharmacyStorageVo;
import com.eltavel.sys.web.mvc.utils.CommonRequest;
import com.eltavel.sys.web.service.SysDrugPharmacyStorageService;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 药房列表(SysDrugPharmacyStorage)表控制层
 */
@RestController
@RequestMapping("/sysDrug/pharmacy/storage")
public class SysDrugPharmacyStorageController {

    /**
     * 服务对象
     */
    @Autowired
    private SysDrugPharmacyStorageService sysDrugPharmacyStorageService;
    /**
     * Request context that supplies the tenant and the logged-in user id.
     */
    @Autowired
    private CommonRequest commonRequest;

    /**
    * 新增药房列表
    *
    * @return 执行状态
    */
    @RequestMapping("/save")
    @UserOptLogger(operation = "药房列表管理模块")
    @ApiOperation(value = "新增药房列表" )
    public ResponseData sysDrugStorageSave(@RequestBody @Valid SysDrugPharmacyStorageSaveDto dto){
        dto.setTenantId(commonRequest.getTenant());
        sysDrugPharmacyStorageService.sysDrugPharmacyStorageSave(dto);
        return ResponseData.success().save();
    }

    /**
    * 分页查询药房列表
    *
    * @return 执行状态
    */
    @GetMapping("/select")
    @ApiOperation(value = "分页查询药房列表")
    @AntiRefresh
    public ResponseData sysDrugStorageSelect(Page page, SysDrugPharmacyStorageDto dto){
        // This handler and withoutSelectPage call the same service method. Only this one sets
        // relationId to the logged-in user, so whatever the service does with that field applies
        // here alone.
        dto.setTenantId(commonRequest.getTenant());
        dto.setRelationId(commonRequest.getUserId());
        IPage<SysDrugPharmacyStorageVo> list = sysDrugPharmacyStorageService.sysDrugPharmacyStorageSelect(page, dto);
        return ResponseData.success(list);
    }

    @PostMapping("/withoutSelectPage")
    public ResponseData withoutSelectPage(@RequestBody SysDrugPharmacyStorageDto dto){
        dto.setTenantId(commonRequest.getTenant());
        // Paging comes from the body's size and current fields instead of request parameters. For
        // example, {"size":10,"current":2} yields a Page asking for the second page of ten.
        Page page = new Page();
        page.setSize(dto.getSize());
        page.setCurrent(dto.getCurrent());
        IPage<SysDrugPharmacyStorageVo> list = sysDrugPharmacyStorageService.sysDrugPharmacyStorageSelect(page, dto);
        return ResponseData.success(list);
    }

    /**
    * 查询药房列表(无分页)
    *
    * @return 执行状态
    */
    @GetMapping("/queryList")
    @ApiOperation(value = "查询药房列表(无分页)")
    public ResponseData sysDrugStorageSelect(){
        // This overloads the name of the paged select, and Spring separates the two by path. This
        // one returns the service's full list for the tenant.
        Integer tenant = commonRequest.getTenant();
        List<SysDrugPharmacyStorageVo> list = sysDrugPharmacyStorageService.sysDrugPharmacyStorageList(tenant);
        return ResponseData.success(list);
    }

    /**
    * 更新药房列表
    *
    * @return 执行状态
    */
    @RequestMapping("/update")
    @UserOptLogger(operation = "药房列表管理模块")
    @ApiOperation(value = "更新药房列表" )
    public ResponseData sysDrugStorageUpdate(@RequestBody @Valid SysDrugPharmacyStorageUpdateDto dto){
        // As with save, the tenant from the context replaces any tenant in the validated body.
        dto.setTenantId(commonRequest.getTenant());
        sysDrugPharmacyStorageService.sysDrugPharmacyStorageUpdate(dto);
        return ResponseData.success().update();
    }

    /**
    * 删除药房列表
    *
    * @return 执行状态
    */
    @RequestMapping("/delete")
    @ApiOperation(value = "删除药房列表" )
    public ResponseData sysDrugStorageDelete(@RequestBody SysEasyEntity entity){
        // Only the ids from SysEasyEntity are passed on, with no tenant applied.
        sysDrugPharmacyStorageService.sysDrugPharmacyStorageDelete(entity.getIds());
        return ResponseData.success().delete();
    }

    /**
     * 药房锁定和解锁
     */
    @RequestMapping("/lock/and/unlock")
    public ResponseData lockAndUnLock(@RequestBody SysDrugPharmacyStorageUpdateDto dto){
        // The update DTO goes in without @Valid or a tenant, so its fields reach lockAndUnLock as
        // the client sent them, and success is reported as an update.
        sysDrugPharmacyStorageService.lockAndUnLock(dto);
        return ResponseData.success().update();
    }
}
