/*
 * Decides for each handler method whether its response is encrypted: true only when the method
 * carries @EncryptResponse.
 */
package com.eltavel.sys.web.mvc.utils.aes;

import org.springframework.core.MethodParameter;

/**
 * 判断接口是否需要加密
 */
public class NeedCrypto {

    /**
     * 方法标注了 @EncryptResponse 时返回数据加密
     */
    public boolean needEncrypt(MethodParameter returnType) {
        return returnType.hasMethodAnnotation(EncryptResponse.class);
    }
}
