/*
 * Two endpoints forward request-bound parameters straight to SysUserRoleService: one binds a user
 * to a role, and the other pages the members of a role. Neither sets the tenant or user from the
 * request context.
 */
package com.eltavel.sys.web.mvc.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.annotation.AntiRefresh;
import com.eltavel.sys.api.dto.SysUserRoleDto;
import com.eltavel.sys.api.model.SysUserRoleEntity;
import com.eltavel.sys.api.util.ResponseData;
import com.eltavel.sys.web.service.SysUserRoleService;

import io.swagger.annotations.ApiOperation;

import lombok.extern.slf4j.Slf4j;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * (SysUserRole)表控制层
 *
 */
@RestController
@RequestMapping("sysUserRole")
@Slf4j
public class SysUserRoleController {

    private static Logger logger = LoggerFactory
        .getLogger(SysUserRoleController.class);
    /**
     * 服务对象
     */
    private final SysUserRoleService userRoleService;


    /**
     * 绑定用户角色表
     *
     * @return 绑定结果
     */
    @GetMapping("/bindingUserRole")
    @ApiOperation(value = "绑定用户角色表", httpMethod = "GET", notes = "绑定用户角色表")
    public ResponseData bindingUserRole(SysUserRoleEntity entity) {
        // The entity is bound from the query parameters of a GET request, and the service's result
        // is returned with a fixed success message.
        return ResponseData.success(userRoleService.bindingUserRole(entity)).msg("用户角色绑定成功");

    }
    /**
     * 角色成员分页
     *
     * @param page 分页参数
     * @return 角色成员分页数据
     */
    @GetMapping("/userRolePage")
    @AntiRefresh
    @ApiOperation(value = "角色成员分页", httpMethod = "GET", notes = "角色成员分页")
    public ResponseData userRolePage(Page page,SysUserRoleDto dto) {
        // The MyBatis-Plus Page is bound from query parameters such as current and size, while the
        // DTO carries the filter criteria.
        return ResponseData.success(userRoleService.userRolePage(page,dto));

    }
    /**
     * The final service field is set once here by constructor injection.
     */
    public SysUserRoleController(SysUserRoleService userRoleService) {
        this.userRoleService = userRoleService;
    }

}
