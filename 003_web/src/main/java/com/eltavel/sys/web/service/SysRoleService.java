/*
 * Role service on MyBatis-Plus IService, with paged and unpaged reads from one SysRoleDto, removal
 * by Long ids, and role lookups for a user.
 */
package com.eltavel.sys.web.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.eltavel.sys.api.dto.SysRoleDto;
import com.eltavel.sys.api.model.SysDoctorEntity;
import com.eltavel.sys.api.model.SysRoleEntity;
import com.eltavel.sys.api.vo.SysDoctorVo;

import java.util.List;

public interface SysRoleService extends IService<SysRoleEntity> {
    IPage<SysRoleEntity> page(SysRoleDto sysRoleDto);

    /**
     * pageList returns a plain List with no page metadata; the IPage result comes from page.
     */
    List<SysRoleEntity> pageList(SysRoleDto sysRoleDto);

    Boolean removeSysRole(Long[] ids);

    //通过用户id or 用户名称 查询到对应的角色
    SysRoleEntity queryRole(SysDoctorEntity sysDoctor);

    //获取用户角色的集合
    String[] queryRoleName(SysDoctorVo sysDoctor);
}
