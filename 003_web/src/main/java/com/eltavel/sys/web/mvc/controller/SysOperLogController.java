/*
 * Serves the operation-log records over HTTP: a tenant-scoped paged listing, a single-record
 * lookup by id, a batch delete, and an insert endpoint whose notes say each service calls it to
 * record its operations. Each handler passes its input to SysOperLogService and wraps what the
 * service returns in ResponseData.success. Only pageList fills in the tenant id, which it takes
 * from CommonRequest.
 */
package com.eltavel.sys.web.mvc.controller;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.annotation.AntiRefresh;
import com.eltavel.sys.api.dto.SysOperLogDto;
import com.eltavel.sys.api.exception.BusinessException;
import com.eltavel.sys.api.model.SysOperLogEntity;
import com.eltavel.sys.api.util.ResponseData;
import com.eltavel.sys.web.mvc.utils.CommonRequest;
import com.eltavel.sys.web.service.SysOperLogService;

import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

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
 * 系统操作日志记录表 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("sysOperLog")
public class SysOperLogController {
    private static final Logger log = LoggerFactory.getLogger(SysOperLogController.class);
    private static Logger logger = LoggerFactory.getLogger(SysOperLogController.class);

    /**
     * Set once by the constructor at the end of the class; Spring supplies it because that is the
     * only constructor.
     */
    private final SysOperLogService sysOperLogService;

    @Autowired
    private CommonRequest commonRequest;

    @GetMapping("/pageList")
    @ApiOperation(value = "操作日志记录列表分页", httpMethod = "GET", notes = "操作日志记录列表分页")
    @AntiRefresh
    public ResponseData pageList (Page page, SysOperLogDto dto) {
        dto.setTenantId(commonRequest.getTenant());
        return ResponseData.success(sysOperLogService.pageList(page, dto));
    }

    @GetMapping("/getInfo")
    @ApiOperation(value = "详情", httpMethod = "GET", notes = "详情")
    @AntiRefresh
    public ResponseData getInfo(Integer operLogId) {
        if (StrUtil.isEmpty(String.valueOf(operLogId))) {
            throw new BusinessException("操作日志记录表主键menuId不能为空！" + "{id}" + operLogId);
        }
        // Finds the record by primary key through a MyBatis-Plus lambda query, so the column comes
        // from SysOperLogEntity::getId rather than from a string.
        return ResponseData.success(sysOperLogService.getOne(Wrappers.<SysOperLogEntity>lambdaQuery()
                .eq(SysOperLogEntity::getId, operLogId)));
    }

    /**
     * The ids arrive as a JSON array in the request body, e.g. [5, 9]; the service's return value
     * is sent back with the message "删除成功".
     */
    @PostMapping("/removeSysOperLog")
    @ApiOperation(value = "批量删除", httpMethod = "POST", notes = "批量删除")
    public ResponseData removeSysOperLog (@ApiParam(value = "主键集合", required = true) @RequestBody Long[] ids) {
        return ResponseData.success(sysOperLogService.removeSysOperLog(ids)).msg("删除成功");
    }

    @PostMapping("/addSysOperLog")
    @ApiOperation(value = "各自服务调用操作日志", httpMethod = "POST", notes = "各自服务调用操作日志")
    public ResponseData addSysOperLog(@RequestBody SysOperLogEntity entity) {
        // The entity is saved exactly as received, with no tenant, user or time fields filled in
        // here, and the result of save is returned in the response.
        return ResponseData.success(sysOperLogService.save(entity));
    }

    public SysOperLogController(SysOperLogService sysOperLogService) {
        this.sysOperLogService = sysOperLogService;
    }
}
