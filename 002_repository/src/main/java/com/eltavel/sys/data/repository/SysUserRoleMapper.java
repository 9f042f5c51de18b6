/*
 * MyBatis mapper for SysUserRoleEntity that inherits the MyBatis-Plus BaseMapper CRUD and adds
 * three custom statements bound by method name.
 */
package com.eltavel.sys.data.repository;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.SysUserRoleDto;
import com.eltavel.sys.api.model.SysUserRoleEntity;
import com.eltavel.sys.api.vo.SysDoctorVo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SysUserRoleMapper extends BaseMapper<SysUserRoleEntity> {
    /**
     * The Page argument carries paging input, and the query refers to the filter fields as dto.*.
     */
    IPage<SysDoctorVo> userRolePage(Page<SysDoctorVo> objectPage, @Param("dto") SysUserRoleDto sysUserRoleDto);

    void deleteUserRole(Integer userId);

    List<SysUserRoleEntity> queryUserRole(Long[] userId);
}
