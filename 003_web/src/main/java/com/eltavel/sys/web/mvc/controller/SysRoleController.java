/*
 * Manages roles through GET queries bound from request parameters and POST writes bound from JSON
 * bodies. Listing and paging stamp the caller's tenant from CommonRequest before delegating to
 * SysRoleService. Save-or-update first rejects an empty role name. It then looks up any
 * non-deleted role with the same name to enforce uniqueness, and lets MyBatis-Plus choose between
 * insert and update. Detail lookup returns only a non-deleted role, and batch delete hands the ids
 * straight to the service.
 */
package com.eltavel.sys.web.mvc.controller;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.eltavel.sys.api.annotation.AntiRefresh;
import com.eltavel.sys.api.annotation.UserOptLogger;
import com.eltavel.sys.api.dto.SysRoleDto;
import com.eltavel.sys.api.exception.BusinessException;
import com.eltavel.sys.api.model.SysRoleEntity;
import com.eltavel.sys.api.util.ResponseData;
import com.eltavel.sys.web.mvc.utils.CommonRequest;
import com.eltavel.sys.web.service.SysRoleService;

import enums.ConstantsEnums;

import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.io.Serializable;
import java.util.Date;
import java.util.Objects;

import lombok.extern.slf4j.Slf4j;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @category 角色表
 */
@Slf4j
@RestController
@RequestMapping("sysRole")
public class SysRoleController {
    private static Logger logger = LoggerFactory.getLogger(SysRoleController.class);
    /**
     * Injected through the constructor, while commonRequest below is field-injected.
     */
    private final SysRoleService sysRoleService;
    public SysRoleController(SysRoleService sysRoleService) {
        this.sysRoleService = sysRoleService;
    }
    @Autowired
    private CommonRequest commonRequest;
    @ApiOperation(value = "角色列表", httpMethod = "GET", notes = "角色列表")
    @GetMapping(value = "/page")
    @AntiRefresh
    public ResponseData page(SysRoleDto sysRoleDto) {
        // There is no @RequestBody on this GET, so the DTO is filled from query parameters and
        // then scoped to the caller's tenant.
        sysRoleDto.setTenantId(commonRequest.getTenant());
        return ResponseData.success(sysRoleService.page(sysRoleDto));
    }

    @ApiOperation(value = "角色列表", httpMethod = "GET", notes = "角色列表")
    @GetMapping(value = "/pageList")
    @AntiRefresh
    public ResponseData pageList(SysRoleDto sysRoleDto) {
        sysRoleDto.setTenantId(commonRequest.getTenant());
        return ResponseData.success(sysRoleService.pageList(sysRoleDto));
    }

    @UserOptLogger(operation = "角色模块")
    @PostMapping(value = "/saveUpdate")
    @ApiOperation(value = "新增或修改", httpMethod = "POST", notes = "新增或修改")
    public ResponseData saveUpdate(@RequestBody SysRoleEntity sysRoleEntity) {
        sysRoleEntity.setTenantId(commonRequest.getTenant());
        // Hutool isEmpty treats both null and "" as empty, so a missing name fails before any
        // database access.
        if (StrUtil.isEmpty(sysRoleEntity.getRoleName())) {
            throw new BusinessException("角色名称userName不能为空！{userName}" );
        }
        // Filters only on the not-deleted flag and the exact role name. MyBatis-Plus getOne with a
        // wrapper throws if more than one row matches, so duplicate names already stored would
        // surface as an error here.
        SysRoleEntity one = sysRoleService.getOne(Wrappers.<SysRoleEntity>lambdaQuery().eq(SysRoleEntity::getDelFlag, ConstantsEnums.DEL_FLAG_ZERO.getValue()).eq(SysRoleEntity::getRoleName, sysRoleEntity.getRoleName()));
        if (null == sysRoleEntity.getId()) {
            // For a non-String argument, isEmptyIfStr is true only when it is null, so any
            // existing match rejects the insert.
            if (!StrUtil.isEmptyIfStr(one)) {
                throw new BusinessException("角色名称不能重复！{one}" + one);
            }
            // The create time is set only on the insert path, so updates keep the stored value.
            sysRoleEntity.setCreateTime(new Date());
        } else if (null != one && !Objects.equals(one.getId(), sysRoleEntity.getId())) {
            throw new BusinessException("角色名称不能重复！{one}" + one);
        }
        // saveOrUpdate chooses between insert and update by the primary key, which matches the
        // null-id branch above.
        return ResponseData.success(sysRoleService.saveOrUpdate(sysRoleEntity)).msg("保存或修改成功");
    }

    @ApiOperation(value = "详情", httpMethod = "GET", notes = "详情")
    @GetMapping(value = "/getInfo")
    @AntiRefresh
    public ResponseData getInfo(Integer roleId) {
        if (StrUtil.isEmpty(String.valueOf(roleId))) {
            throw new BusinessException("角色主键menuId不能为空！{id}" + roleId);
        }
        // Yields a null payload when the id matches no row or only a deleted one.
        return ResponseData.success(sysRoleService.getOne(Wrappers.<SysRoleEntity>lambdaQuery().eq(SysRoleEntity::getId, roleId).eq(SysRoleEntity::getDelFlag, ConstantsEnums.DEL_FLAG_ZERO.getValue())));
    }

    @UserOptLogger(operation = "角色模块")
    @PostMapping(value = "/removeSysRole")
    @ApiOperation(value = "批量删除", httpMethod = "POST", notes = "批量删除")
    public ResponseData removeSysRole(@ApiParam(value = "主键集合", required = true) @RequestBody Long[] ids) {
        return ResponseData.success(sysRoleService.removeSysRole(ids)).msg("删除成功");
    }
}
