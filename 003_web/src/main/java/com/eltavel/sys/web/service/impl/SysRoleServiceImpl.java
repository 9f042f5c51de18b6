/*
 * Role service over the role table that builds MyBatis-Plus lambda queries for paged and unpaged
 * role searches, blocks batch deletion of roles still linked to users, and forwards lookups by
 * doctor to the role mapper. Both search methods use the same filter chain: delete flag, tenant,
 * optional fuzzy name and key, and an optional creation-day range. pageList also drops the role
 * with id 1 and returns every match without paging.
 */
package com.eltavel.sys.web.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.eltavel.sys.api.dto.SysRoleDto;
import com.eltavel.sys.api.exception.BusinessException;
import com.eltavel.sys.api.model.SysDoctorEntity;
import com.eltavel.sys.api.model.SysRoleEntity;
import com.eltavel.sys.api.model.SysUserRoleEntity;
import com.eltavel.sys.api.vo.SysDoctorVo;
import com.eltavel.sys.data.repository.SysRoleMapper;
import com.eltavel.sys.data.repository.SysUserRoleMapper;
import com.eltavel.sys.web.service.SysRoleService;

import enums.ConstantsEnums;

import java.util.List;

import lombok.RequiredArgsConstructor;

import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;

/**
 * 角色service实现类
 */
@Service
@RequiredArgsConstructor
public class SysRoleServiceImpl extends ServiceImpl<SysRoleMapper, SysRoleEntity> implements SysRoleService {

    /**
     * Read only by removeSysRole, to find user-role links for the roles about to be deleted.
     */
    private final SysUserRoleMapper userRoleMapper;

    @Override
    public IPage<SysRoleEntity> page(SysRoleDto sysRoleDto) {
        // 当前页码，页面大小
        Page<SysRoleEntity> page = new Page<>(sysRoleDto.getCurrent(), sysRoleDto.getSize());
        // Conditions are ANDed in the order they are added, so only rows whose delete flag equals
        // DEL_FLAG_ZERO's value and whose tenant matches the DTO are considered.
        LambdaQueryWrapper<SysRoleEntity> qw = Wrappers.lambdaQuery();
        qw.eq(SysRoleEntity::getDelFlag,ConstantsEnums.DEL_FLAG_ZERO.getValue());
        qw.eq(SysRoleEntity::getTenantId,sysRoleDto.getTenantId());
        // 角色名称
        if (StrUtil.isNotEmpty(sysRoleDto.getRoleName())) {
            // like wraps the value in wildcards on both sides, so a fragment matches anywhere in
            // the role name; the role key filter below works the same way.
            qw.like(SysRoleEntity::getRoleName, sysRoleDto.getRoleName());
        }   
        // 角色权限
        if (StrUtil.isNotEmpty(sysRoleDto.getRoleKey())) {
            qw.like(SysRoleEntity::getRoleKey, sysRoleDto.getRoleKey());
        }
        // 创建时间
        if (StrUtil.isNotEmpty(sysRoleDto.getStartTime()) && StrUtil.isNotEmpty(sysRoleDto.getEndTime())) {
            // Both bounds must be present, so a lone start or end is ignored. A day D becomes 'D
            // 00:00:00' to 'D 23:59:59', and because between is inclusive, records from the whole
            // end day are kept. This rewrites the DTO's own fields, so the caller sees the
            // suffixed values after the call.
            sysRoleDto.setStartTime(sysRoleDto.getStartTime() + " 00:00:00");
            sysRoleDto.setEndTime(sysRoleDto.getEndTime() + " 23:59:59");
            qw.between(SysRoleEntity::getCreateTime, sysRoleDto.getStartTime(),sysRoleDto.getEndTime());
        }
        // selectPage fills the page object with the current page's records and the total match
        // count.
        IPage<SysRoleEntity> sysRoleEntityIPage = this.baseMapper.selectPage(page, qw);
        return sysRoleEntityIPage;
    }

    @Override
    public List<SysRoleEntity> pageList(SysRoleDto sysRoleDto) {
        LambdaQueryWrapper<SysRoleEntity> qw = Wrappers.lambdaQuery();
        qw.eq(SysRoleEntity::getDelFlag,ConstantsEnums.DEL_FLAG_ZERO.getValue());
        qw.eq(SysRoleEntity::getTenantId,sysRoleDto.getTenantId());
        // 角色名称
        if (StrUtil.isNotEmpty(sysRoleDto.getRoleName())) {
            qw.like(SysRoleEntity::getRoleName, sysRoleDto.getRoleName());
        }
        // 角色权限
        if (StrUtil.isNotEmpty(sysRoleDto.getRoleKey())) {
            qw.like(SysRoleEntity::getRoleKey, sysRoleDto.getRoleKey());
        }
        //不返回id为1的角色
        qw.ne(SysRoleEntity::getId,1);
        // 创建时间
        if (StrUtil.isNotEmpty(sysRoleDto.getStartTime()) && StrUtil.isNotEmpty(sysRoleDto.getEndTime())) {
            sysRoleDto.setStartTime(sysRoleDto.getStartTime() + " 00:00:00");
            sysRoleDto.setEndTime(sysRoleDto.getEndTime() + " 23:59:59");
            qw.between(SysRoleEntity::getCreateTime, sysRoleDto.getStartTime(),sysRoleDto.getEndTime());
        }
        // No Page is passed, so every matching role comes back in one list.
        List<SysRoleEntity> sysRoleEntities = this.baseMapper.selectList(qw);
        return sysRoleEntities;
    }

    @Override
    public Boolean removeSysRole(Long[] ids) {
        // A null or zero-length array is rejected before any query runs.
        if (ObjectUtils.isEmpty(ids)) {
            throw new BusinessException("角色批量删除不能为空！");
        }
        // If any listed role still has a user bound to it, the whole batch is refused and nothing
        // is deleted.
        List<SysUserRoleEntity> queryList = userRoleMapper.queryUserRole(ids);
        if(!CollectionUtils.isEmpty(queryList)){
            throw new BusinessException("该角色下有成员不允许删除!");
        }
        return this.baseMapper.removeSysRole(ids);
    }

    @Override
    public SysRoleEntity queryRole(SysDoctorEntity doctor) {
        return this.baseMapper.queryRole(doctor);
    }

    @Override
    public String[] queryRoleName(SysDoctorVo vo) {
        // Stays null when the mapper returns no names, so callers get null rather than an empty
        // array.
        String[] str=null;
        List<String> list= this.baseMapper.queryRoleName(vo);
        if(CollectionUtil.isNotEmpty(list)){
            str= list.toArray(new String[0]);
        }

        return str;
    }
}
