/*
 * Exposes create, paged query, update and delete endpoints for drug storage records, each handing
 * its input straight to SysDrugStorageService and wrapping the outcome in a ResponseData. Before
 * delegating, save, select and update overwrite the DTO's tenant id with the tenant from
 * CommonRequest, so any tenant the client sent is replaced. Delete passes only the ids.
 */
package com.eltavel.sys.web.mvc.controller.drug;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.annotation.AntiRefresh;
import com.eltavel.sys.api.annotation.UserOptLogger;
import com.eltavel.sys.api.dto.drugStorage.SysDrugStorageDto;
import com.eltavel.sys.api.dto.drugStorage.SysDrugStorageSaveDto;
import com.eltavel.sys.api.dto.drugStorage.SysDrugStorageUpdateDto;
import com.eltavel.sys.api.util.ResponseData;
import com.eltavel.sys.api.vo.drug.SysDrugStorageVo;
import com.eltavel.sys.web.mvc.utils.CommonRequest;
import com.eltavel.sys.web.service.SysDrugStorageService;

import io.swagger.annotations.ApiOperation;

import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 药库管理
 */
@RestController
@RequestMapping("/sysDrug/storage")
public class SysDrugStorageController {
    @Autowired
    private SysDrugStorageService sysDrugStorageService;
    @Autowired
    private CommonRequest commonRequest;

    /***
     * 新增药库
     */
    @RequestMapping("/save")
    @UserOptLogger(operation = "药库管理模块")
    @ApiOperation("新增药库")
    public ResponseData sysDrugStorageSave(@RequestBody @Valid SysDrugStorageSaveDto dto){
        // Bean validation on the body has already run by this point, so the tenant id is filled
        // from the request context and is never checked as client input.
        dto.setTenantId(commonRequest.getTenant());
        sysDrugStorageService.sysDrugStorageSave(dto);
        return ResponseData.success().save();
    }

    /***
     * 分页查询药库
     */
    @GetMapping("/select")
    @ApiOperation("分页查询药库")
    @AntiRefresh
    public ResponseData sysDrugStorageSelect(Page page, SysDrugStorageDto dto){
        // Neither Page nor the DTO has @RequestBody, so Spring binds both from query parameters.
        // The service receives the Page together with the tenant-stamped DTO and returns the IPage
        // that is sent back.
        dto.setTenantId(commonRequest.getTenant());
        IPage<SysDrugStorageVo> list = sysDrugStorageService.sysDrugStorageSelect(page,dto);
        return ResponseData.success(list);
    }

    /***
     * 更新药库
     */
    @RequestMapping("/update")
    @UserOptLogger(operation = "药库管理模块")
    @ApiOperation("更新药库")
    public ResponseData sysDrugStorageUpdate(@RequestBody @Valid SysDrugStorageUpdateDto dto){
        // As with save, the tenant comes from the request context and not from the JSON body, and
        // the body has already passed validation.
        dto.setTenantId(commonRequest.getTenant());
        sysDrugStorageService.sysDrugStorageUpdate(dto);
        return ResponseData.success().update();
    }

    /***
     * 删除药库
     */
    @RequestMapping("/delete")
    @ApiOperation("删除药库")
    public ResponseData sysDrugStorageDelete(@RequestBody Integer[] ids){
        // The ids arrive as a JSON array in the body. No tenant is attached here, so the service
        // receives only the raw ids.
        sysDrugStorageService.sysDrugStorageDelete(ids);
        return ResponseData.success().delete();
    }

}
