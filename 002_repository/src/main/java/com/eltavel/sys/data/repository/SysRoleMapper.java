/*
 * Role mapper that adds a bulk role removal and two doctor-based role lookups to BaseMapper CRUD.
 */
package com.eltavel.sys.data.repository;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.eltavel.sys.api.model.SysDoctorEntity;
import com.eltavel.sys.api.model.SysRoleEntity;
import com.eltavel.sys.api.vo.SysDoctorVo;

import java.util.List;

/**
 * <p>
 * 角色表 Mapper 接口
 * </p>
 *
 */
public interface SysRoleMapper extends BaseMapper<SysRoleEntity> {

    /**
     * @Description: 删除角色
     * @param: [ids]
     * @return: java.lang.Boolean
     */
    Boolean removeSysRole(Long[] ids);

    /**
     * Returns a single object, so if the statement yields more than one row, MyBatis throws
     * instead of picking one.
     */
    SysRoleEntity queryRole(SysDoctorEntity sysDoctorEntity);

    List<String> queryRoleName(SysDoctorVo vo);
}
