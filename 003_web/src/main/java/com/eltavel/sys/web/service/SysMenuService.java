/*
 * Adds three methods to MyBatis-Plus IService: a tree read returning nested SysMenuVo, a
 * Boolean-returning removal by Long ids, and an Integer-list lookup keyed by role id.
 */
package com.eltavel.sys.web.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.eltavel.sys.api.model.SysMenuEntity;
import com.eltavel.sys.api.vo.SysMenuVo;

import java.util.List;

/**
 * @Description 菜单
 */
public interface SysMenuService extends IService<SysMenuEntity> {
    List<SysMenuVo> querySysMenuTree(SysMenuEntity sysMenuEntity);

    Boolean removeSysMenu(Long[] ids);

    List<Integer> querySqlTree(Integer roleId);
}
