/*
 * Provides supplier create, paged query, update and delete endpoints that delegate to
 * SysSupplierService. Save, query and update overwrite the tenant with the caller's tenant from
 * CommonRequest. Save and update bodies are bean-validated before the handler runs. Delete
 * forwards the raw id array without tenant context.
 */
package com.eltavel.sys.web.mvc.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.annotation.AntiRefresh;
import com.eltavel.sys.api.annotation.UserOptLogger;
import com.eltavel.sys.api.dto.suppiler.SysSupplierDto;
import com.eltavel.sys.api.dto.suppiler.SysSupplierSaveDto;
import com.eltavel.sys.api.dto.suppiler.SysSupplierUpdateDto;
import com.eltavel.sys.api.util.ResponseData;
import com.eltavel.sys.api.vo.SysSupplierVo;
import com.eltavel.sys.web.mvc.utils.CommonRequest;
import com.eltavel.sys.web.service.SysSupplierService;

import io.swagger.annotations.ApiOperation;

import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 供应商表 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/sysSupplier")
public class SysSupplierController {

    @Autowired
    private SysSupplierService sysSupplierService;

    @Autowired
    private CommonRequest commonRequest;

    @RequestMapping("/save")
    @UserOptLogger(operation = "供应商模块")
    @ApiOperation(value = "新增供应商")
    public ResponseData sysSupplierSave(@RequestBody @Valid SysSupplierSaveDto sysSupplierSaveDto) {
        sysSupplierSaveDto.setTenantId(commonRequest.getTenant());
        sysSupplierService.sysSupplierSave(sysSupplierSaveDto);
        // Returns an empty success payload with a message, since the service result is not passed
        // back.
        return ResponseData.success().msg("保存成功");
    }

    @GetMapping("/select")
    @ApiOperation("分页查询供应商")
    @AntiRefresh
    public ResponseData sysSupplierSelect(Page page, SysSupplierDto sysSupplierDto) {
        sysSupplierDto.setTenantId(commonRequest.getTenant());
        IPage<SysSupplierVo> list = sysSupplierService.sysSupplierSelect(page, sysSupplierDto);
        return ResponseData.success(list);
    }

    @RequestMapping("/update")
    @UserOptLogger(operation = "供应商模块")
    @ApiOperation(value = "更新供应商")
    public ResponseData sysSupplierUpdate(@RequestBody @Valid SysSupplierUpdateDto sysSupplierUpdateDto) {
        // The tenant is stamped after @Valid has checked the body, so validation never sees this
        // value.
        sysSupplierUpdateDto.setTenantId(commonRequest.getTenant());
        sysSupplierService.sysSupplierUpdate(sysSupplierUpdateDto);
        return ResponseData.success().msg("修改成功");
    }

    @RequestMapping("/delete")
    @UserOptLogger(operation = "供应商模块")
    @ApiOperation(value = "删除供应商")
    public ResponseData sysSupplierDelete(@RequestBody String[] ids) {
        // The string ids pass to the service unchanged, with no tenant stamped.
        sysSupplierService.sysSupplierDelete(ids);
        return ResponseData.success().msg("删除成功");
    }


}
