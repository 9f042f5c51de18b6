/*
 * Serializable Lombok type with no instance fields, so it carries no data.
 */
package com.eltavel.sys.api.model;

import lombok.Data;

import java.io.Serializable;

/**
 * 用户注册测试消息体（UserRegistrationService.registerUser 的请求体）
 */
@Data
public class TestEntity implements Serializable {
    private static final long serialVersionUID = 1L;
}
