/*
 * Hands operation log records to the remote log service on a separate thread through Spring's
 * @Async.
 */
package com.eltavel.sys.web.service.impl;

import com.eltavel.sys.api.interfaces.RemoteLogService;
import com.eltavel.sys.api.model.SysOperLogEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;

/**
 * 异步调用日志服务
 */
@Service
public class AsyncLogService
{
    @Autowired
    private RemoteLogService remoteLogService;

    /**
     * 保存系统日志记录
     */
    @Async
    public void saveSysLog(SysOperLogEntity sysOperLog) throws Exception
    {
        // Because the method is @Async and void, exceptions from saveLog go to Spring's async
        // error handler, not to the caller.
        remoteLogService.saveLog(sysOperLog, "inner");
    }
}
