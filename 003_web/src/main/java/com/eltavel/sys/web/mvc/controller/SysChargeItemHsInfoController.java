/*
 * Accepts an uploaded file in the multipart part named "file" and hands it, with the caller's
 * tenant from CommonRequest, to SysChargeItemHsInfoService for importing insurance charge items.
 * Reading and storing the file happen in the service. Any exception it throws leaves the handler,
 * because the method declares throws Exception. Only after the call completes is a fixed success
 * message returned.
 */
package com.eltavel.sys.web.mvc.controller;

import com.eltavel.sys.api.annotation.UserOptLogger;
import com.eltavel.sys.api.util.ResponseData;
import com.eltavel.sys.web.mvc.utils.CommonRequest;
import com.eltavel.sys.web.service.SysChargeItemHsInfoService;

import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * 医保收费项目Controller
 */
@RestController
@RequestMapping("/sysChargeItemHsInfo")
public class SysChargeItemHsInfoController {

    @Autowired
    private CommonRequest commonRequest;

    @Autowired
    private SysChargeItemHsInfoService sysChargeItemHsInfoService;

    /**
     * 导入对应的医保收费项目列表信息
     */
    @PostMapping("/importChargeItemHsInfoList")
    @ApiOperation("导入医保收费项目列表信息")
    @UserOptLogger(operation = "导入医保收费项目列表信息")
    public ResponseData importChargeItemHsInfoList(@RequestPart("file") MultipartFile file) throws Exception {
        // The raw MultipartFile is passed on unread, together with the tenant id.
        sysChargeItemHsInfoService.importChargeItemHsInfoList(file, commonRequest.getTenant());
        return ResponseData.success("医保收费项目导出成功！");
    }
}
