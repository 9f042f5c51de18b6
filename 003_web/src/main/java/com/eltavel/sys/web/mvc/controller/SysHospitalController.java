/*
 * Maps hospital create, update, delete and paging, a hospital-department-doctor tree, and hospital
 * administrator lookup and removal onto SysHospitalService. Most handlers first copy the tenant
 * from CommonRequest into the DTO. The noTenantId query, the delete handler and both admin
 * handlers pass their input through unchanged. Handlers declared with plain @RequestMapping accept
 * any HTTP method.
 */
package com.eltavel.sys.web.mvc.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.annotation.AntiRefresh;
import com.eltavel.sys.api.annotation.UserOptLogger;
import com.eltavel.sys.api.dto.hospital.SysHospitalDTO;
import com.eltavel.sys.api.dto.hospital.SysHospitalSaveDTO;
import com.eltavel.sys.api.dto.hospital.SysHospitalUpdateDTO;
import com.eltavel.sys.api.util.ResponseData;
import com.eltavel.sys.api.vo.SysUserVo;
import com.eltavel.sys.api.vo.hospital.SysHospitalVo;
import com.eltavel.sys.web.mvc.utils.CommonRequest;
import com.eltavel.sys.web.service.SysHospitalService;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 医院信息表 前端控制器
 * </p>
 */
@RestController
@RequestMapping("/sysHospital")
public class SysHospitalController {

    @Autowired
    private SysHospitalService sysHospitalService;

    @Autowired
    private CommonRequest commonRequest;

    @RequestMapping("/save")
    @ApiOperation("新增医院信息")
    @UserOptLogger(operation = "医院模块")
    public ResponseData sysHospitalSave(@RequestBody @Valid SysHospitalSaveDTO dto) {

        // The tenant from the request context replaces any value in the body, so the save runs
        // under the caller's tenant.
        Integer tenant = commonRequest.getTenant();
        dto.setTenantId(tenant);
        sysHospitalService.sysHospitalSave(dto);
        return ResponseData.success().msg("保存成功");
    }

    @GetMapping("/select")
    @ApiOperation("分页查询医院数据")
    @AntiRefresh
    public ResponseData sysHospitalSelect(Page page, SysHospitalDTO dto) {
        // Both page and dto are bound from query parameters rather than a body, so paging fields
        // such as current and size come from the URL.
        Integer tenant = commonRequest.getTenant();
        dto.setTenantId(tenant);
        return ResponseData.success(sysHospitalService.sysHospitalSelect(page, dto));
    }

    @GetMapping("/select/noTenantId")
    @ApiOperation("分页查询医院数据 没有tenantId")
    @AntiRefresh
    public ResponseData sysHospitalSelectNoTenantId(Page page, SysHospitalDTO dto) {
        // Same service call as the tenant-scoped query, but without stamping the tenant. The
        // filter therefore uses whatever tenantId the caller sent, if any.
        return ResponseData.success(sysHospitalService.sysHospitalSelect(page, dto));
    }

    @RequestMapping("/update")
    @ApiOperation("更新医院信息")
    @UserOptLogger(operation = "医院模块")
    public ResponseData sysHospitalUpdate(@RequestBody @Valid SysHospitalUpdateDTO entity) {
        // Validation runs first, then the tenant is forced before the update is handed on.
        entity.setTenantId(commonRequest.getTenant());
        sysHospitalService.sysHospitalUpdate(entity);
        return ResponseData.success().msg("修改成功");
    }

    @RequestMapping("/delete")
    @ApiOperation("批量和单个删除医院数据")
    @UserOptLogger(operation = "医院模块")
    public ResponseData sysHospitalDelete(@RequestBody Integer[] ids) {
        // The ids are passed on exactly as given, and an empty array reaches the service
        // unchanged.
        sysHospitalService.sysHospitalDelete(ids);
        return ResponseData.success().msg("删除成功");
    }
    @RequestMapping("/get/bigTree")
    @ApiOperation("获取医院->科室->医生树结构")
    @AntiRefresh
    public ResponseData getBigTree(@RequestBody SysHospitalDTO hosdto) {
        // The tenant is set before building the tree, so the service receives the caller's tenant
        // as filter input.
        hosdto.setTenantId(commonRequest.getTenant());
        List<SysHospitalVo> bigTree = sysHospitalService.getBigTree(hosdto);
        return ResponseData.success(bigTree);
    }

    /**删除医院管理员*/
    @RequestMapping("/delete/admin")
    @ApiOperation("删除医院管理员")
    public ResponseData deleteHospitalAdmin(@RequestBody Integer id) {

        // The id arrives as a bare JSON number in the request body.
        sysHospitalService.deleteHospitalAdmin(id);
        return ResponseData.success().msg("管理员已删除");
    }

    @GetMapping("/get/admin")
    @ApiOperation("获取医院管理员")
    @AntiRefresh
    public ResponseData getHospitalAdmin(Page page,Integer id) {

        // Here the id is a query parameter, and the service returns one page of users shaped by
        // the bound page parameters.
        IPage<SysUserVo> list = sysHospitalService.getHospitalAdmin(page,id);
        return ResponseData.success(list);
    }
}
