/*
 * Manages the menu table under sysMenu through SysMenuService. It offers a tree query, a single
 * lookup that skips rows not flagged with DEL_FLAG_ZERO, a validated save-or-update that stamps
 * the caller's tenant, and batch removal. Failed validation throws BusinessException out of the
 * handler instead of returning an error ResponseData. Both write endpoints carry @UserOptLogger
 * tagged 菜单模块.
 */
package com.eltavel.sys.web.mvc.controller;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.eltavel.sys.api.annotation.AntiRefresh;
import com.eltavel.sys.api.annotation.UserOptLogger;
import com.eltavel.sys.api.exception.BusinessException;
import com.eltavel.sys.api.model.SysMenuEntity;
import com.eltavel.sys.api.util.ResponseData;
import com.eltavel.sys.web.mvc.utils.CommonRequest;
import com.eltavel.sys.web.service.SysMenuService;

import enums.ConstantsEnums;

import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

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
 * <p>
 * 菜单表 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("sysMenu")
@Slf4j
public class SysMenuController {
    private static Logger logger = LoggerFactory.getLogger(SysMenuController.class);
    /**
     * Injected through the constructor; CommonRequest below is field-injected and is used only to
     * supply the tenant on save.
     */
    private final SysMenuService sysMenuService;
    @Autowired
    private CommonRequest commonRequest;

    public SysMenuController(SysMenuService sysMenuService) {
        this.sysMenuService = sysMenuService;
    }

    @ApiOperation(value = "列表", httpMethod = "GET", notes = "列表")
    @GetMapping(value = "/querySysMenuTree")
    @AntiRefresh
    public ResponseData querySysMenuTree(SysMenuEntity sysMenuEntity) {
        // The entity binds from query parameters and goes to the service unchanged, with no tenant
        // stamped on it.
        return ResponseData.success(sysMenuService.querySysMenuTree(sysMenuEntity));
    }
    @ApiOperation(value = "详情", httpMethod = "GET", notes = "详情")
    @GetMapping(value = "/getInfo")
    @AntiRefresh
    public ResponseData getInfo(Integer menuId) {
        if(StrUtil.isEmpty(String.valueOf(menuId))){
            throw new BusinessException("菜单主键menuId不能为空！{id}"+menuId);
        }
        // Matching on both the id and delFlag equal to the value of DEL_FLAG_ZERO means a row with
        // any other flag gives null data instead of that row.
        return ResponseData.success(sysMenuService.getOne(Wrappers.<SysMenuEntity>lambdaQuery()
                .eq(SysMenuEntity::getId, menuId)
                .eq(SysMenuEntity::getDelFlag, ConstantsEnums.DEL_FLAG_ZERO.getValue())));
    }

    @UserOptLogger(operation = "菜单模块")
    @PostMapping(value = "/saveUpdate")
    @ApiOperation(value = "新增或修改", httpMethod = "POST", notes = "新增或修改")
    public ResponseData saveUpdate(@RequestBody SysMenuEntity sysMenuEntity) {
        // The tenant is stamped before validation and overrides any tenant sent in the body.
        sysMenuEntity.setTenantId(commonRequest.getTenant());
        // StrUtil.isEmpty rejects both null and the empty string, so every saved menu must carry a
        // parent and a name; the message appends the rejected value, for example null.
        if(StrUtil.isEmpty(sysMenuEntity.getParentId())){
            throw new BusinessException("父级parentId不能为空！{parentId}"+sysMenuEntity.getParentId());
        }
        if(StrUtil.isEmpty(sysMenuEntity.getName())){
            throw new BusinessException("菜单名称不能为空！{name}！"+sysMenuEntity.getName());
        }
        // saveOrUpdate inserts when there is no id and otherwise updates by id; msg replaces the
        // response message.
        return ResponseData.success(sysMenuService.saveOrUpdate(sysMenuEntity)).msg("保存或修改成功");
    }

    @UserOptLogger(operation = "菜单模块")
    @PostMapping("/removeSysMenu")
    @ApiOperation(value = "批量删除", httpMethod = "POST", notes = "批量删除")
    public ResponseData removeSysMenu(@ApiParam(value = "主键集合", required = true) @RequestBody Long[] ids) {
        // The removal result from the service is returned as the data without a custom message.
        return ResponseData.success(sysMenuService.removeSysMenu(ids));
    }




}
