/*
 * REST handlers under /sysTemplateManage list, page, insert, update and delete templates together
 * with their detail rows, and delegate all work to SysTemplateManageService. Before each call they
 * fill the DTO with identity fields taken from CommonRequest, such as tenant, user and role. The
 * only state they share is the two injected beans, so the handlers can be called in any order.
 * Each one wraps its service result or a status marker in ResponseData.
 */
package com.eltavel.sys.web.mvc.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.annotation.AntiRefresh;
import com.eltavel.sys.api.annotation.UserOptLogger;
import com.eltavel.sys.api.dto.templateManage.SysTemplateManageDto;
import com.eltavel.sys.api.util.ResponseData;
import com.eltavel.sys.api.vo.templateManage.SysTemplateManageVo;
import com.eltavel.sys.web.mvc.utils.CommonRequest;
import com.eltavel.sys.web.service.SysTemplateManageService;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description :  模板信息表(SysTemplateManage)表控制层
 */
@RestController
@RequestMapping("/sysTemplateManage")
public class SysTemplateManageController  {
    @Autowired
    private SysTemplateManageService sysTemplateManageService;
    @Autowired
    private CommonRequest commonRequest;

    @PostMapping("/list/select")
    @ApiOperation("根据条件查询模板列表信息并携带对应的模板明细列表信息")
    @AntiRefresh
    public ResponseData selectList(@RequestBody SysTemplateManageDto dto){
        // These fields are set after the JSON body is bound, so any tenantId or userId the client
        // sent is replaced before the service uses them.
        dto.setTenantId(this.commonRequest.getTenant());
        dto.setUserId(this.commonRequest.getUserId());
        List<SysTemplateManageVo> list = this.sysTemplateManageService.selectList(dto);
        return ResponseData.success(list);
    }

    @PostMapping("/page/select")
    @ApiOperation("根据条件查询模板信息分页列表数据")
    @AntiRefresh
    public ResponseData selectPageList(@RequestBody SysTemplateManageDto dto){
        dto.setTenantId(this.commonRequest.getTenant());
        dto.setUserId(this.commonRequest.getUserId());
        // Unlike the plain list query, the paged query also carries the role id, which is read
        // from the user info object that CommonRequest returns.
        dto.setRoleId(this.commonRequest.getUserInfo().getRoleId());
        Page<SysTemplateManageVo> page = this.sysTemplateManageService.selectPageList(dto);
        return ResponseData.success(page);
    }

    @PostMapping("/insert")
    @ApiOperation("新增模板以及对应的模板明细")
    @UserOptLogger(operation = "模板管理模块")
    public ResponseData insert(@RequestBody @Valid SysTemplateManageDto dto){
        dto.setTenantId(this.commonRequest.getTenant());
        dto.setCreateId(this.commonRequest.getUserId());
        dto.setCreateName(this.commonRequest.getUserName());
        this.sysTemplateManageService.insert(dto);
        return ResponseData.success().save();
    }

    @DeleteMapping("/deleteList")
    @ApiOperation("删除模板以及对应的模板明细")
    @UserOptLogger(operation = "模板管理模块")
    public ResponseData deleteList(@RequestBody Integer[] ids){
        this.sysTemplateManageService.deleteList(ids);
        // Index 0 of the stack trace is normally getStackTrace itself and index 1 the calling
        // frame, so the response data is the string "deleteList" rather than a result from the
        // service.
        return ResponseData.success(Thread.currentThread().getStackTrace()[1].getMethodName());
    }

    @PutMapping("/update")
    @ApiOperation("编辑模板以及对应的模板明细")
    @UserOptLogger(operation = "模板管理模块")
    public ResponseData update(@RequestBody SysTemplateManageDto dto){
        dto.setTenantId(this.commonRequest.getTenant());
        dto.setUpdateId(this.commonRequest.getUserId());
        dto.setUpdateName(this.commonRequest.getUserName());
        this.sysTemplateManageService.update(dto);
        // Uses the same stack-trace lookup as deleteList, so the payload here is the method name
        // "update".
        return ResponseData.success(Thread.currentThread().getStackTrace()[1].getMethodName());
    }


}
