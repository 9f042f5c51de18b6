/*
 * Handles errors thrown by controllers. Before handler methods, it copies the cached request body
 * into a request attribute. When a BusinessException reaches it, it logs the error, saves a record
 * of it through the exception service, and answers with an error ResponseData that carries the
 * saved record's id. Each saved record takes the tenant and user id from CommonRequest and the
 * URI, HTTP method and remote user from the current request, so both helpers need a live request
 * and a non-null user id. The handler also has branches for argument validation, null pointer and
 * MyBatis exceptions, each with its own code, and a generic fallback.
 */
package com.eltavel.sys.web.mvc.exception;

import com.eltavel.sys.api.dto.sysException.SysExceptionSaveDto;
import com.eltavel.sys.api.exception.BusinessException;
import com.eltavel.sys.api.model.SysExceptionEntity;
import com.eltavel.sys.api.util.ResponseData;
import com.eltavel.sys.api.util.ResponseData.ResponseEnum;
import com.eltavel.sys.web.mvc.config.exceptionConfig.ContentCachingRequestWrapper;
import com.eltavel.sys.web.mvc.utils.CommonRequest;
import com.eltavel.sys.web.service.SysExceptionService;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.io.IOUtils;
import org.mybatis.spring.MyBatisSystemException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.FieldError;
import org.springframework.web.bind.MethodArgumentNotValidException;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.ResponseBody;

@ControllerAdvice
public class ExceptionAdvice {
    public static Logger logger = LoggerFactory.getLogger(ExceptionAdvice.class);
    private final static String METHOD_GET = "GET";
    private final static String METHOD_POST= "POST";
    /**
     * Key under which getBobyInfo stores the request body text as a request attribute.
     */
    private final static String ATTRIBUTE_BODY= "requestBodyMessage";
    @Autowired
    private CommonRequest commonRequest;

    @Autowired
    private SysExceptionService sysExceptionService;
    @Autowired
    private HttpServletRequest request;

    @ModelAttribute
    public void getBobyInfo(HttpServletRequest  request){
        try{
            ContentCachingRequestWrapper requestWapper = null;
            if(request instanceof HttpServletRequest) {
                requestWapper = (ContentCachingRequestWrapper) request;
            }
            String body = IOUtils.toString(requestWapper.getBody(),request.getCharacterEncoding());

            request.setAttribute(ATTRIBUTE_BODY,body);

        }catch (Exception e){

        }
    }



    /**
     * 处理自定义异常
     */
    @ResponseBody
    @ExceptionHandler(value = { BusinessException.class })
    public ResponseData handleException(Exception e) {
        // Only the fallback at the end uses this dto; the typed branches build their own through
        // the three-argument assemblyObject.
        SysExceptionSaveDto dto = new SysExceptionSaveDto();

        logger.error("系统异常信息：",e);
        e.printStackTrace();
        ResponseData responseData = new ResponseData();
        ResponseData  result = null;
        SysExceptionEntity  entity = null;
        if(e instanceof BusinessException){
            BusinessException be = (BusinessException)e;
            // The record is saved with the generic runtime code and code name, while the response
            // uses the exception's own error code. The exception message goes into both the
            // record's detail and the response.
            entity = assemblyObject(ResponseEnum.RUN_TIME_EXCEPTION.getCode(),ResponseEnum.RUN_TIME_EXCEPTION.getCodeName(),e.getMessage());
            result  = ResponseData.error(be.getErrorCode(), e.getMessage(),entity.getId()).data(false);
            return result;
        }
        //处理方法参数校验异常
        if(e instanceof MethodArgumentNotValidException){
            MethodArgumentNotValidException me = (MethodArgumentNotValidException)e;
            FieldError field = me.getFieldError();
            me.printStackTrace();
            entity = assemblyObject(ResponseEnum.BAD_REQUEST.getCode(),ResponseEnum.BAD_REQUEST.getCodeName(),me.getMessage());
            // The response message is the first field error's default message, while the full
            // exception message goes into the saved record.
            result = ResponseData.error(ResponseEnum.BAD_REQUEST.getCode(),field.getDefaultMessage(),entity.getId()).data(false);
            return result;
        }
        if(e instanceof NullPointerException ){
            StringBuilder builder = new StringBuilder();
            NullPointerException ne = (NullPointerException)e;
            builder.append("【出现空指针异常】").append("【MESSAGE:").append(ne.getMessage()).append("】");
            for (StackTraceElement stack:ne.getStackTrace()){
                if(stack.getClassName().contains(".sys.")){
                    builder.append("【").append(stack.getClassName()).append("文件:").append(stack.getMethodName()).append("方法:").append(stack.getLineNumber()).append("行】").append("\n");
                }
            }
            entity = assemblyObject(ResponseEnum.NULL_POINTER_EXCEPTION.getCode(),ResponseEnum.NULL_POINTER_EXCEPTION.getCodeName(),ne.getMessage());
            ne.printStackTrace();
            // The built text with the filtered trace goes to the client, while the saved record
            // only gets the raw exception message.
            result = ResponseData.error(ResponseEnum.NULL_POINTER_EXCEPTION.getCode(),builder.toString(),entity.getId()).data(false);
            return result;
        }
        if(e instanceof MyBatisSystemException ){
            StringBuilder builder = new StringBuilder();
            MyBatisSystemException ne = (MyBatisSystemException)e;
            builder.append("【MESSAGE:").append(ne.getMessage()).append("】");
            for (StackTraceElement stack:ne.getStackTrace()){
                if(stack.getClassName().contains(".sys.")){
                    builder.append("【").append(stack.getClassName()).append("文件:").append(stack.getMethodName()).append("方法:").append(stack.getLineNumber()).append("行】").append("\n");
                }
            }
            ne.printStackTrace();
            // Unlike the null pointer branch, this one also saves the built text with the trace as
            // the detail, so the record and the response carry the same text.
            entity = assemblyObject(ResponseEnum.MY_BATIS_SYSTEM_EXCEPTION.getCode(),ResponseEnum.MY_BATIS_SYSTEM_EXCEPTION.getCodeName(),builder.toString());
            result = ResponseData.error(ResponseEnum.MY_BATIS_SYSTEM_EXCEPTION.getCode(),builder.toString(),entity.getId()).data(false);
            return result;
        }
        // 将异常记录到数据库

        dto.setCode(ResponseEnum.RUN_TIME_EXCEPTION.getCode());
        // Fallback record: the runtime code and the exception message, with no detail message. The
        // response is built by hand and carries only msg, data false and the saved record's id.
        dto.setMessage(e.getMessage());
        entity = assemblyObject(dto);
        responseData.setMsg(e.getMessage());
        responseData.setData(false);
        responseData.setExceptionId(entity.getId());
        return responseData;
    }

    /**
     * Builds and saves an exception record. Code, message and detail come from the arguments,
     * tenant and creator from CommonRequest, and URI, method and remote user from the current
     * request. getUserId must return non-null, since toString is called on it. Returns the saved
     * entity, whose id the handler puts into the response.
     */
    private SysExceptionEntity assemblyObject(String code,String message,String detailMessage){
        SysExceptionSaveDto dto = new SysExceptionSaveDto();
        dto.setTenantId(commonRequest.getTenant());
        dto.setCreateId(commonRequest.getUserId().toString());
        dto.setCode(code);
        dto.setMessage(message);
        dto.setDetailMessage(detailMessage);
        dto.setUrl(this.request.getRequestURI());
        dto.setMethod(this.request.getMethod());
        dto.setRemoteUser(this.request.getRemoteUser());
        //增加异常log
        SysExceptionEntity entity = sysExceptionService.sysExceptionSave(dto);
        return entity;
    }

    /**
     * Works like the three-argument version but fills the request context into a dto the caller
     * prepared, keeping the caller's code and message; it sets no detail message.
     */
    private SysExceptionEntity assemblyObject(SysExceptionSaveDto dto){

        dto.setTenantId(commonRequest.getTenant());
        dto.setCreateId(commonRequest.getUserId().toString());
        dto.setUrl(this.request.getRequestURI());
        dto.setMethod(this.request.getMethod());
        dto.setRemoteUser(this.request.getRemoteUser());
        //增加异常log
        SysExceptionEntity entity = sysExceptionService.sysExceptionSave(dto);

        return entity;
    }


}
