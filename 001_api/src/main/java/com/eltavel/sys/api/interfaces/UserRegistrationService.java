/*
 * Declares a Feign client for "user-service" with one call that POSTs a TestEntity as JSON to the
 * user registration endpoint and returns the remote Boolean.
 */
package com.eltavel.sys.api.interfaces;

import com.eltavel.sys.api.model.TestEntity;

import io.swagger.annotations.ApiOperation;

import javax.validation.Valid;

import org.omg.CORBA.UserException;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@FeignClient(name = "user-service")
public interface UserRegistrationService {
    /**
     * The Swagger annotation only documents the operation; the HTTP method and path come from the
     * PostMapping below.
     */
    @ApiOperation(value = "测试消息", httpMethod = "POST", notes = "测试消息")
    @PostMapping("/user/register")
    Boolean registerUser(@RequestBody @Validated @Valid TestEntity testEntity) throws UserException;
}
