/*
 * Single GET endpoint that binds a hospital-user link from query parameters and asks
 * SysHospitalUserService to record it. It returns the service's result with a fixed confirmation
 * message. The service is injected through the Lombok-generated constructor for the final field.
 */
package com.eltavel.sys.web.mvc.controller;

import com.eltavel.sys.api.model.hospital.SysHospitalUserEntity;
import com.eltavel.sys.api.util.ResponseData;
import com.eltavel.sys.web.service.SysHospitalUserService;

import io.swagger.annotations.ApiOperation;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("sysHospitalUser")
@RequiredArgsConstructor
@Slf4j
public class SysHospitalUserController {

    private static Logger logger = LoggerFactory.getLogger(SysHospitalUserController.class);

    private final SysHospitalUserService hospitalUserService;
    /**
     * 绑定医院用户关系
     */
    @GetMapping("/bindingHospitalUser")
    @ApiOperation(value = "绑定医院用户关系", httpMethod = "GET", notes = "绑定医院用户关系")
    public ResponseData bindingHospitalUser(SysHospitalUserEntity sysHospitalUserEntity) {
        // The service result becomes the response data, and msg then sets the message text on the
        // same response.
        return ResponseData.success(hospitalUserService.bindingHospitalUser(sysHospitalUserEntity)).msg("医院用户关系已绑定");
    }
}
