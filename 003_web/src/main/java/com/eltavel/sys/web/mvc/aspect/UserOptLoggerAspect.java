/*
 * Writes an operation-log row after any method annotated with @UserOptLogger returns normally; a
 * call that throws records nothing. The row is built from the annotation's operation text, the
 * intercepted method's class and name, and the current request's URI, client IP, tenant and user.
 * It is then handed to AsyncLogService.
 */
package com.eltavel.sys.web.mvc.aspect;

import com.eltavel.sys.api.annotation.UserOptLogger;
import com.eltavel.sys.api.model.SysOperLogEntity;
import com.eltavel.sys.api.util.IpUtils;
import com.eltavel.sys.web.mvc.utils.CommonRequest;
import com.eltavel.sys.web.service.impl.AsyncLogService;

import java.util.Date;

import javax.servlet.http.HttpServletRequest;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.Aspect;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 操作日志：@UserOptLogger 标注的接口正常返回后，把这次调用记成一条操作日志，交 AsyncLogService 异步保存
 */
@Aspect
@Component
public class UserOptLoggerAspect {
    private static final Logger log = LoggerFactory.getLogger(UserOptLoggerAspect.class);

    @Autowired
    private AsyncLogService asyncLogService;

    @Autowired
    private CommonRequest commonRequest;

    /**
     * Spring injects a proxy that resolves to the current thread's request, so this one shared
     * aspect reads each call's own request.
     */
    @Autowired
    private HttpServletRequest request;

    /**
     * The binding name userOptLogger matches the advice parameter, so Spring passes in the
     * annotation instance found on the intercepted method.
     */
    @AfterReturning("@annotation(userOptLogger)")
    public void saveOperLog(JoinPoint joinPoint, UserOptLogger userOptLogger) {
        SysOperLogEntity operLog = new SysOperLogEntity();
        operLog.setTenantId(commonRequest.getTenant());
        operLog.setTitle(userOptLogger.operation());
        operLog.setMethod(joinPoint.getSignature().getDeclaringTypeName() + "." + joinPoint.getSignature().getName());
        operLog.setOperUrl(request.getRequestURI());
        operLog.setOperIp(IpUtils.getIpAddr(request));
        // The operator name is filled from CommonRequest only when a userName header is present;
        // without that header it stays null.
        operLog.setOperName(request.getHeader("userName") == null ? null : commonRequest.getUserName());
        operLog.setOperTime(new Date());
        // A failing save is logged and swallowed, so the intercepted call's result still reaches
        // its caller.
        try {
            asyncLogService.saveSysLog(operLog);
        } catch (Exception e) {
            log.error("操作日志保存异常", e);
        }
    }
}
