/*
 * User-role binding service on MyBatis-Plus IService. It binds, reads one binding, unbinds by id,
 * and pages users as SysDoctorVo rows.
 */
package com.eltavel.sys.web.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.eltavel.sys.api.dto.SysUserRoleDto;
import com.eltavel.sys.api.model.SysUserRoleEntity;
import com.eltavel.sys.api.vo.SysDoctorVo;

public interface SysUserRoleService extends IService<SysUserRoleEntity> {

    //用户绑定角色
    int bindingUserRole(SysUserRoleEntity sysUserRoleEntity);

    //用户绑定角色信息查询
    SysUserRoleEntity details(SysUserRoleEntity sysUserRoleEntity);

    //用户角色解绑
    int removeUserRole(Integer id);

    //查看用户绑定的角色
    IPage<SysDoctorVo> userRolePage(Page<SysDoctorVo> page,SysUserRoleDto sysUserRoleDto);

    /**
     * Takes one Integer id and returns nothing, whereas removeUserRole also takes one Integer id
     * but returns an int.
     */
    void deleteUserRole(Integer userRoleId);

}
