/*
 * Gives Spring-managed code the caller context carried in headers of the current HTTP request:
 * tenant, drug room, user id and name, and sign number. Numeric headers are parsed with
 * Integer.parseInt, so a non-numeric value throws NumberFormatException. Depending on the getter,
 * a missing or empty header yields null, a default, or a BusinessException built from a SystemEnum
 * code and message. The user id header also drives a SysUserMapper lookup of the full user record.
 */
package com.eltavel.sys.web.mvc.utils;

import cn.hutool.core.util.StrUtil;

import com.eltavel.sys.api.enums.SystemEnum;
import com.eltavel.sys.api.exception.BusinessException;
import com.eltavel.sys.api.model.SysUserEntity;
import com.eltavel.sys.api.util.ExceptionUtils;
import com.eltavel.sys.data.repository.SysUserMapper;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Objects;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class CommonRequest {
    private final static Logger log = LoggerFactory.getLogger(CommonRequest.class);
    /**
     * Spring injects a proxy for the request, so this singleton reads the headers of whichever
     * request the calling thread is serving.
     */
    @Autowired
    private HttpServletRequest request;

    @Resource
    private SysUserMapper sysUserMapper;

    /**
     * Tenant is optional: an absent or empty header gives null rather than an error.
     */
    public Integer getTenant() {
        String tenantId = request.getHeader("tenantId");
        if (StrUtil.isNotEmpty(tenantId)) {
            return Integer.parseInt(tenantId);
        }
        return null;
    }

    public String getDrugRoomId() {
        String drugRoomId = request.getHeader("drugRoomId");
        if (StrUtil.isNotEmpty(drugRoomId)) {
            return drugRoomId;
        }
        throw new BusinessException(SystemEnum.DRUG_ROOM_ID_IS_NOT_NULL.getCode(),
                SystemEnum.DRUG_ROOM_ID_IS_NOT_NULL.getMsg());
    }

    public Integer getUserId() {
        String userId = request.getHeader("userId");
        if (StrUtil.isNotEmpty(userId)) {
            return Integer.parseInt(userId);
        }
        throw new BusinessException(SystemEnum.USER_ID_IS_NOT_NULL.getCode(), SystemEnum.USER_ID_IS_NOT_NULL.getMsg());
    }

    public SysUserEntity getUserInfo() {
        Integer usId = null;

        String userId = request.getHeader("userId");
        if (StrUtil.isNotEmpty(userId)) {
            usId = Integer.parseInt(userId);
        }
        SysUserEntity user = sysUserMapper.selectById(usId);
        return user;
    }

    public String getUserName() {
        try {
            return URLDecoder.decode(request.getHeader("userName"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return request.getHeader("userName");
        }

    }

    //签名编号
    public String getSignNo(){
        // When the header is absent the fixed value 99999 is returned; an empty header is returned
        // as is, since only null is checked.
        return Objects.isNull(request.getHeader("signNo"))?"99999":request.getHeader("signNo");
    }

    /**
     * 校验数量是否为负数
     */
    public void checkNumber(String errorCode, String errorMsg, Integer... number) {
        for (Integer i : number) {
            // Each value is tested on its own, and the result of i < 0 goes to
            // ExceptionUtils.createException with the caller's code and message.
            ExceptionUtils.createException(log, i < 0, errorCode, errorMsg);
        }
    }
}
