/*
 * Exposes invoice endpoints under /sysInvoice: one paged query and two write actions, all handed
 * to SysInvoiceService. The tenant from CommonRequest is set on the query DTO and passed as the
 * only argument of the batch update. getInvoiceInfoAndUpdate forwards the request body as
 * received, with no tenant added here.
 */
package com.eltavel.sys.web.mvc.controller.invoice;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.annotation.AntiRefresh;
import com.eltavel.sys.api.annotation.UserOptLogger;
import com.eltavel.sys.api.dto.invoice.SysInvoiceDto;
import com.eltavel.sys.api.util.ResponseData;
import com.eltavel.sys.api.vo.invoice.SysInvoiceVo;
import com.eltavel.sys.web.mvc.utils.CommonRequest;
import com.eltavel.sys.web.service.SysInvoiceService;

import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @description: 电子发票管理
 */
@RestController
@RequestMapping("/sysInvoice")
public class SysInvoiceController {
    @Autowired
    private SysInvoiceService sysInvoiceService;

    @Autowired
    private CommonRequest commonRequest;

    @PostMapping("page/list/select")
    @ApiOperation("根据条件查询对应的分页列表信息")
    @AntiRefresh
    public Page<SysInvoiceVo> selectPageList(@RequestBody SysInvoiceDto dto){
        // The tenant is written after JSON binding, so any tenantId the client put in the body is
        // replaced before the service reads the DTO.
        dto.setTenantId(commonRequest.getTenant());
        // The MyBatis-Plus Page is returned directly rather than wrapped in ResponseData, unlike
        // the two write endpoints.
        Page<SysInvoiceVo> page = sysInvoiceService.selectPageList(dto);
        return page;
    }


    @PostMapping("/batchUpdate")
    @ApiOperation("将系统发票表内批量获取对应的发票详细信息，并回写至系统发票表内")
    @UserOptLogger(operation = "系统发票")
    public ResponseData batchUpdate(){
        // Takes no request body, so the tenant alone scopes the batch run. The reply carries only
        // the generic update success marker.
        sysInvoiceService.batchUpdate(commonRequest.getTenant());
        return ResponseData.success().update();
    }





    @PostMapping("/getInvoiceInfoAndUpdate")
    @ApiOperation("获取发票详细信息并将详细信息回写至系统发票表")
    @UserOptLogger(operation = "系统发票")
    public ResponseData getInvoiceInfoAndUpdate(@RequestBody SysInvoiceDto dto) {
        sysInvoiceService.getInvoiceInfoAndUpdate(dto);
        return ResponseData.success().update();
    }



}
