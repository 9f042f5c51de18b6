/*
 * Serves drug correspondence lookups and edits under /sysHisDrugCounter. Each handler is a
 * one-line pass-through: the service builds and returns the ResponseData itself, so status,
 * message and payload are all decided there. Lookups take either an array of drug ids or a
 * SysHisDrugCounterDto, and add and update take the entity directly.
 */
package com.eltavel.sys.web.mvc.controller;

import com.eltavel.sys.api.dto.SysHisDrugCounterDto;
import com.eltavel.sys.api.model.SysHisDrugCounterEntity;
import com.eltavel.sys.api.util.ResponseData;
import com.eltavel.sys.web.mvc.utils.CommonRequest;
import com.eltavel.sys.web.service.SysHisDrugCounterService;

import io.swagger.annotations.ApiOperation;

import java.io.IOException;

import lombok.AllArgsConstructor;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/sysHisDrugCounter")
@AllArgsConstructor
public class SysHisDrugCounterController {

    /**
     * Set through the Lombok all-args constructor, which also covers the non-final commonRequest
     * field.
     */
    private final SysHisDrugCounterService sysHisDrugCounterService;
    @Autowired
    private CommonRequest commonRequest;
    /**
     *根据药品id查询对应表
     * @param drugIds
     * @return ResponseData
     */
    @PostMapping(value = "/searchOne")
    @ApiOperation(value = "根据药品id查询对应表",httpMethod = "POST")
    public ResponseData SysHisDrugCounterSearchOne(@RequestBody String[] drugIds){
        // Only this endpoint is restricted to POST; the body is a JSON string array such as
        // ["a","b"], forwarded without checks.
        return sysHisDrugCounterService.searchOne(drugIds);
    }

    /**
     *根据药品名称查询对应表
     * @param entity
     * @return ResponseData
     */
    @RequestMapping(value = "/searchList")
    @ApiOperation(value = "根据药品名称查询对应表")
    public ResponseData SysHisDrugCounterSearchList(@RequestBody SysHisDrugCounterDto entity){
        // Accepts any HTTP method; the DTO is forwarded unchanged, with no tenant applied.
        return sysHisDrugCounterService.searchList(entity);
    }

    /**
     *根据国药准字查询南华数据
     * @param entity
     * @return ResponseData
     */
    @RequestMapping(value = "/searchNanHuaList")
    @ApiOperation(value = "根据国药准字查询南华数据")
    public ResponseData searchNanHuaList(@RequestBody SysHisDrugCounterDto entity){
        // Same pass-through as searchList, calling searchNanHuaList with the unchanged DTO.
        return sysHisDrugCounterService.searchNanHuaList(entity);
    }

    /**
     *新增药品对应信息
     * @param entity
     * @return ResponseData
     */
    @RequestMapping(value = "/add")
    @ApiOperation(value = "根据国药准字查询南华数据")
    public ResponseData addSysHisDrugCounter(@RequestBody SysHisDrugCounterEntity entity){
        // The entity is forwarded without validation, and the service's ResponseData is returned
        // as the response.
        return sysHisDrugCounterService.add(entity);
    }


    /**
     *修改药品对应信息
     * @param entity
     * @return ResponseData
     */
    @RequestMapping(value = "/update")
    @ApiOperation(value = "根据国药准字查询南华数据")
    public ResponseData updateSysHisDrugCounter(@RequestBody SysHisDrugCounterEntity entity){
        // Mirrors add: no validation or stamping, and the service's ResponseData goes back as is.
        return sysHisDrugCounterService.update(entity);
    }


    /**
     * 测试接口：保存南华数据
     * @return ResponseData
     */
    @RequestMapping(value = "/test2")
    @ApiOperation(value = "测试2")
    public ResponseData sysDictSaveOrUpdate() throws IOException {
       // Takes no body; an IOException from saveNanhua is not caught here and propagates to
       // Spring's exception handling.
       return sysHisDrugCounterService.saveNanhua();
    }


}
