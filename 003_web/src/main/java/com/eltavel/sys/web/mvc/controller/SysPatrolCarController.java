/*
 * Maintains the patrol-car records through create, paged query, update and delete, each handing a
 * SysPatrolCarDTO to SysPatrolCarService. Before delegating, the controller stamps audit fields
 * itself: the current user from CommonRequest as creator or updater, and the current time. On
 * create it also sets the tenant and three status flags to 0. The query likewise forces the tenant
 * to the caller's, while update and delete keep the tenant as sent and only restamp the updater
 * and the time.
 */
package com.eltavel.sys.web.mvc.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.annotation.UserOptLogger;
import com.eltavel.sys.api.dto.SysPatrolCarDTO;
import com.eltavel.sys.api.util.ResponseData;
import com.eltavel.sys.api.vo.SysPatrolCarVo;
import com.eltavel.sys.web.mvc.utils.CommonRequest;
import com.eltavel.sys.web.service.SysPatrolCarService;

import io.swagger.annotations.ApiOperation;

import java.util.Date;

import javax.annotation.Resource;
import javax.validation.Valid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 巡诊车档案   保存，查询，修改，删除
 * </p>
 *
 */
@RestController
@RequestMapping("/sysPatrolCar")
public class SysPatrolCarController {

    private static final Logger log = LoggerFactory.getLogger(SysPatrolCarController.class);

    @Resource
    private SysPatrolCarService service;

    @Autowired
    private CommonRequest commonRequest;
    /**
     * 云巡诊车主表-新增
     * @param dto
     * @return
     */
    @PostMapping("/save")
    @UserOptLogger(operation = "云巡诊车主表模块")
    @ApiOperation(value = "云巡诊车主表-新增")
    public ResponseData sysPatrolCarInsert(@RequestBody @Valid SysPatrolCarDTO dto){
        // One Date instance fills both timestamps, so a new record's create time and update time
        // are identical.
        Date date = new Date();
        dto.setUpdateTime(date);
        dto.setCreateTime(date);
        //获取 租户Id
        Integer userId = commonRequest.getUserId();
        Integer tenant = commonRequest.getTenant();
        dto.setTenantId(tenant);
        //获取用户信息
        dto.setUpdateId(userId);
        dto.setCreateId(userId);
        // Every new record starts with these three flags at 0, whatever values the client sent.
        dto.setIsLastPatrolCar(0);
        dto.setIsClosed(0);
        dto.setIsDeleted(0);
        service.sysPatrolCarInsert(dto);
        return ResponseData.success();
    }

    /**
     * 云巡诊车主表-分页查询
     * @param page
     * @param dto
     * @return
     */
    @GetMapping("/select")
    @ApiOperation(value = "云巡诊车主表-分页查询")
    public ResponseData sysPatrolCarSelect(Page page, SysPatrolCarDTO dto){
        //获取 租户Id
        Integer tenant = commonRequest.getTenant();
        // Page and dto are bound from query parameters because neither has @RequestBody; the
        // tenant id is replaced with the caller's before the query runs.
        dto.setTenantId(tenant);
        IPage<SysPatrolCarVo> list = service.sysPatrolCarSelect(page, dto);
        return ResponseData.success(list);
    }

    /**
     * 云巡诊车主表-更新
     * @param dto
     * @return
     */
    @RequestMapping("/update")
    @UserOptLogger(operation = "云巡诊车主表模块")
    @ApiOperation(value = "云巡诊车主表-更新")
    public ResponseData sysPatrolCarUpdate(@RequestBody @Valid SysPatrolCarDTO dto){
        //获取用户信息
        Integer userId = commonRequest.getUserId();
        // The update body must pass @Valid; only the updater and update time are set here, so
        // createId and createTime keep whatever the client sent.
        Date date = new Date();
        dto.setUpdateId(userId);
        dto.setUpdateTime(date);
        service.sysPatrolCarUpdate(dto);
        return ResponseData.success();
    }
    @RequestMapping("/delete")
    @ApiOperation(value = "云巡诊车主表-删除")
    public ResponseData sysDrugPharmacyCheckDelete(@RequestBody SysPatrolCarDTO dto) {
        //获取用户信息
        Integer userId = commonRequest.getUserId();
        // Delete takes the same DTO type without @Valid and stamps it with the updater and time
        // before the service call, the same way update does.
        Date date = new Date();
        dto.setUpdateId(userId);
        dto.setUpdateTime(date);
        service.sysPatrolCarDelete(dto);
        return ResponseData.success();
    }

}
