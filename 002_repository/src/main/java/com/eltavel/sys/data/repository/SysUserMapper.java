package com.eltavel.sys.data.repository;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.SysUserDto;
import com.eltavel.sys.api.model.SysUserEntity;
import com.eltavel.sys.api.vo.SysUserVo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 用户表 Mapper 接口
 * </p>
 *
 */
public interface SysUserMapper extends BaseMapper<SysUserEntity> {

    /**
     * 获取系统用户分页
     *
     * @param page    分页对象
     * @param sysUserDto 系统用户
     * @return List<SysUserEntity>
     */
    List<SysUserEntity> pageList(@Param("page") Page<SysUserEntity> page, @Param("sysUserDto") SysUserDto sysUserDto);

    /**
     * @Description: 删除用户
     * @param: [ids]
     * @return: java.lang.Boolean
     */
    Boolean removeSysUser(Long[] ids);

    /**
     * @Description: 根据账号查询账户
     * @param: [accountNo]
     * @return: List<SysUserEntity>
     */
    List<SysUserEntity> queryByAccountNo(@Param("accountNo") String accountNo);


    /**
     * Loads one user view by primary key, or null when no user has that id.
     */
    SysUserVo getUserInfo(@Param("id") Integer id);
}
