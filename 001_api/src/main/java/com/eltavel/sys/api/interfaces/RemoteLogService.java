/*
 * Declares a Spring Cloud OpenFeign client for the service registered as "sys-service". It sends
 * two kinds of log records there as JSON POST bodies: operation logs through saveLog and login or
 * access records through saveLogininfor. Each call also sends the caller's value as the
 * "from-source" request header and returns the remote ResponseData. Callers inject the proxy that
 * Feign builds from this interface instead of writing HTTP code.
 */
package com.eltavel.sys.api.interfaces;

import com.eltavel.sys.api.model.SysLoginLogEntity;
import com.eltavel.sys.api.model.SysOperLogEntity;
import com.eltavel.sys.api.util.ResponseData;

import io.swagger.annotations.ApiOperation;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;

/**
 * The name is a service id, not a host, so the target address is resolved through service
 * discovery when each call is made.
 */
@FeignClient("sys-service")
public interface RemoteLogService {

    /**
     * 保存系统日志
     *
     * @param sysOperLogEntity 日志实体
     * @param from             from-source 请求头
     */
    @PostMapping("/sysOperLog/addSysOperLog")
    @ApiOperation(value = "保存系统日志", httpMethod = "POST", notes = "保存系统日志")
    ResponseData saveLog(@RequestBody SysOperLogEntity sysOperLogEntity, @RequestHeader("from-source") String from) throws Exception;


    /**
     * Unlike saveLog, this declares no checked exception, so callers get Feign's runtime
     * exceptions on failure.
     */
    @ApiOperation(value = "保存访问记录", httpMethod = "POST", notes = "保存访问记录")
    @PostMapping("/sysLoginLog/saveUpdate")
    ResponseData saveLogininfor(@RequestBody SysLoginLogEntity sysLoginLogEntity, @RequestHeader("from-source") String source);
}
