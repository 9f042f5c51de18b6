/*
 * Stores menu-to-role links through MyBatis-Plus IService. It adds a DTO-based save and a filtered
 * list, plus an update that takes a whole list of update DTOs in one call.
 */
package com.eltavel.sys.web.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.eltavel.sys.api.dto.menurole.SysMenuRoleDTO;
import com.eltavel.sys.api.dto.menurole.SysMenuRoleUpdateDTO;
import com.eltavel.sys.api.model.SysMenuRoleEntity;

import java.util.List;

public interface SysMenuRoleService extends IService<SysMenuRoleEntity> {
    void sysMenuRoleSave(SysMenuRoleDTO sysMenuRoleDTO);

    List<SysMenuRoleEntity> sysMenuRoleSelect(SysMenuRoleDTO sysMenuRoleDTO);

    void sysMenuRoleUpdate(List<SysMenuRoleUpdateDTO> menuRole);
}
