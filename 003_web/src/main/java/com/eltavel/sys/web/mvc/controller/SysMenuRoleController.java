/*
 * Saves, queries and updates role–menu links under /sysMenuRole by passing request bodies to
 * SysMenuRoleService. Save and select stamp the tenant from CommonRequest onto the DTO, while
 * update forwards its list of DTOs as received. No method restricts the HTTP verb.
 */
package com.eltavel.sys.web.mvc.controller;

import com.eltavel.sys.api.annotation.AntiRefresh;
import com.eltavel.sys.api.annotation.UserOptLogger;
import com.eltavel.sys.api.dto.menurole.SysMenuRoleDTO;
import com.eltavel.sys.api.dto.menurole.SysMenuRoleUpdateDTO;
import com.eltavel.sys.api.model.SysMenuRoleEntity;
import com.eltavel.sys.api.util.ResponseData;
import com.eltavel.sys.web.mvc.utils.CommonRequest;
import com.eltavel.sys.web.service.SysMenuRoleService;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 菜单与角色关联表 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/sysMenuRole")
public class SysMenuRoleController {

    @Autowired
    private SysMenuRoleService sysMenuRoleService;
    @Autowired
    private CommonRequest commonRequest;

    /**
     * 新增角色菜单关联表
     */
    @RequestMapping(value = "/save")
    @ApiOperation(value = "新增角色菜单关联表")
    @UserOptLogger(operation = "角色菜单关联表模块")
    public ResponseData sysMenuRoleSave(@RequestBody SysMenuRoleDTO dto) {
        // Overrides any tenant the client sent, so the link is saved under the tenant of the
        // current request.
        dto.setTenantId(commonRequest.getTenant());
        sysMenuRoleService.sysMenuRoleSave(dto);
        return ResponseData.success().msg("保存成功");
    }

    /**
     * 查询角色菜单关联表
     */
    @RequestMapping(value = "/select")
    @ApiOperation(value = "查询角色菜单关联表")
    @AntiRefresh
    public ResponseData sysMenuRoleSelect(@RequestBody SysMenuRoleDTO dto) {
        // Even this query reads a JSON body, and its @RequestMapping has no method, so it accepts
        // any HTTP verb.
        dto.setTenantId(commonRequest.getTenant());
        List<SysMenuRoleEntity> list = sysMenuRoleService.sysMenuRoleSelect(dto);
        return ResponseData.success(list);
    }

    /**
     * 修改角色菜单关联表
     */
    @RequestMapping(value = "/update")
    @ApiOperation(value = "更新角色菜单关联表")
    @UserOptLogger(operation = "角色菜单关联表模块")
    public ResponseData sysMenuRoleUpdate(@RequestBody List<SysMenuRoleUpdateDTO> dto) {
        // The whole list goes to the service as sent; no tenant is set on its elements here.
        sysMenuRoleService.sysMenuRoleUpdate(dto);
        return ResponseData.success().msg("修改成功");
    }




}
