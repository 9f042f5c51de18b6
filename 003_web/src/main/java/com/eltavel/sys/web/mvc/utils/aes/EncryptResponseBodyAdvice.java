/*
 * Spring MVC response body advice that, for return types NeedCrypto.needEncrypt accepts, replaces
 * the body's data field with an encrypted form before the converter writes it. The body becomes a
 * fastjson JSONObject, data is stringified, encrypted through AESUtil, passed through
 * AESOperator.replace and put back, and an encrypt: true response header is added.
 */
package com.eltavel.sys.web.mvc.utils.aes;

import com.alibaba.fastjson.JSONObject;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.MethodParameter;
import org.springframework.http.MediaType;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.http.server.ServerHttpRequest;
import org.springframework.http.server.ServerHttpResponse;
import org.springframework.http.server.ServletServerHttpRequest;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.servlet.mvc.method.annotation.ResponseBodyAdvice;

/**
 * desc: 加密
 */
@ControllerAdvice()
public class EncryptResponseBodyAdvice  implements ResponseBodyAdvice<Object> {
    private static final Logger log = LoggerFactory.getLogger(EncryptResponseBodyAdvice.class);

    @Override
    public boolean supports(MethodParameter returnType, Class<? extends HttpMessageConverter<?>> converterType) {
        NeedCrypto needCrypto = new NeedCrypto();
        return needCrypto.needEncrypt(returnType);
    }

    @Override
    public Object beforeBodyWrite(Object obj, MethodParameter returnType, MediaType selectedContentType, Class<? extends HttpMessageConverter<?>> selectedConverterType, ServerHttpRequest serverHttpRequest, ServerHttpResponse serverHttpResponse) {

        // The cast assumes a servlet-based request; the servlet request is used only for its URI
        // in the debug log.
        ServletServerHttpRequest sshr = (ServletServerHttpRequest) serverHttpRequest;
        HttpServletRequest request = sshr.getServletRequest();

        String realData = "";
        JSONObject data = new JSONObject();


        try {
            data = (JSONObject) JSONObject.toJSON(obj);
            // An empty data string leaves realData as "", which is still encrypted and written
            // back.
            if (!data.get("data").toString().isEmpty()) {
                realData = data.get("data").toString();
            }
            serverHttpResponse.getHeaders().add("encrypt", "true");
            String returnData = AESOperator.replace(AESUtil.encrypt(realData));

            log.debug("接口={},原始数据={},加密后数据={}", request.getRequestURI(), realData, returnData);

            data.put("data", returnData);
        } catch (Exception e) {
            log.error("异常！", e);
        }
        // Any exception is logged and data is returned as it stood: empty if conversion failed,
        // otherwise with its data field not yet replaced.
        return data;
    }
}
