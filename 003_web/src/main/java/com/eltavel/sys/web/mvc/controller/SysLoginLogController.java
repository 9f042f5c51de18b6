/*
 * Serves paginated listing, single lookup, batch deletion and insertion of system login log
 * records under sysLoginLog, handing each request to SysLoginLogService. The listing endpoint
 * scopes its query by overwriting the DTO's tenant with the one CommonRequest reports for the
 * current request. The other endpoints pass their input on without setting any tenant.
 */
package com.eltavel.sys.web.mvc.controller;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.annotation.AntiRefresh;
import com.eltavel.sys.api.dto.SysLoginLogDto;
import com.eltavel.sys.api.exception.BusinessException;
import com.eltavel.sys.api.model.SysLoginLogEntity;
import com.eltavel.sys.api.util.ResponseData;
import com.eltavel.sys.web.mvc.utils.CommonRequest;
import com.eltavel.sys.web.service.SysLoginLogService;

import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import lombok.extern.slf4j.Slf4j;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 系统登入日志表 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("sysLoginLog")
@Slf4j
public class SysLoginLogController {
    /**
     * Injected through the constructor, while CommonRequest below is field-injected.
     */
    private final SysLoginLogService sysLoginLogService;
    private static Logger logger = LoggerFactory.getLogger(SysLoginLogController.class);
    @Autowired
    private CommonRequest commonRequest;

    public SysLoginLogController(SysLoginLogService sysLoginLogService) {
        this.sysLoginLogService = sysLoginLogService;
    }

    @ApiOperation(value = "列表分页", httpMethod = "GET", notes = "列表分页")
    @GetMapping(value = "/pageList")
    @AntiRefresh
    public ResponseData pageList(Page page, SysLoginLogDto dto) {
        // Overwrites any tenantId the client sent, so the listing always uses the tenant of the
        // current request.
        dto.setTenantId(commonRequest.getTenant());
        return ResponseData.success(sysLoginLogService.pageList(page, dto));
    }

    @ApiOperation(value = "详情", httpMethod = "GET", notes = "详情")
    @GetMapping(value = "/getInfo")
    @AntiRefresh
    public ResponseData getInfo(Integer loginLogId) {
        if(StrUtil.isEmpty(String.valueOf(loginLogId))){
            throw new BusinessException("系统登入日志表主键loginLogId不能为空！{id}"+loginLogId);
        }
        // getOne throws if more than one row matches; matching on the primary key keeps it to at
        // most one, and an id with no row gives null data.
        return ResponseData.success(sysLoginLogService.getOne(Wrappers.<SysLoginLogEntity>lambdaQuery()
                .eq(SysLoginLogEntity::getId, loginLogId)));
    }

    @PostMapping("/removeSysLoginLog")
    @ApiOperation(value = "批量删除", httpMethod = "POST", notes = "批量删除")
    public ResponseData removeSysLoginLog(@ApiParam(value = "主键集合", required = true) @RequestBody Long[] ids) {
        // The service result becomes the data, and msg replaces the response message with 删除成功.
        return ResponseData.success(sysLoginLogService.removeSysLoginLog(ids)).msg("删除成功");
    }

    @PostMapping("/saveUpdate")
    @ApiOperation(value = "保存访问记录", httpMethod = "POST", notes = "保存访问记录")
    public ResponseData saveUpdate(@RequestBody SysLoginLogEntity entity) {
        // save performs an insert rather than saveOrUpdate, whatever the endpoint name says, and
        // the tenant is kept exactly as the body sent it.
        return ResponseData.success(sysLoginLogService.save(entity));
    }
}
