/*
 * Links between menus and roles: single save, select, update and delete by entity, plus a list
 * insert from update DTOs.
 */
package com.eltavel.sys.data.repository;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.eltavel.sys.api.dto.menurole.SysMenuRoleUpdateDTO;
import com.eltavel.sys.api.model.SysMenuRoleEntity;

import java.util.List;

/**
 * <p>
 * 员工岗位菜单关联表 Mapper 接口
 * </p>
 *
 */

public interface SysMenuRoleMapper extends BaseMapper<SysMenuRoleEntity> {

    /**
     * Writes return affected row counts, and fields are read by bare name.
     */
    int sysMenuRoleSave(SysMenuRoleEntity dto);

    List<SysMenuRoleEntity> sysMenuRoleSelect(SysMenuRoleEntity entity);

    int sysMenuRoleUpdate(SysMenuRoleEntity entity);

    int sysMenuRoleDelete(SysMenuRoleEntity entity);

    /**
     * Takes update DTOs, not entities; the unannotated list is visible to the statement as list.
     */
    int insertQuery(List<SysMenuRoleUpdateDTO> list);
}
