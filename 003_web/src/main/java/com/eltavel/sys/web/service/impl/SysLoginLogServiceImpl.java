/*
 * Serves the login log: it returns paged entries for one tenant with optional filters, and deletes
 * entries in bulk by id through a custom mapper statement.
 */
package com.eltavel.sys.web.service.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.eltavel.sys.api.dto.SysLoginLogDto;
import com.eltavel.sys.api.exception.BusinessException;
import com.eltavel.sys.api.model.SysLoginLogEntity;
import com.eltavel.sys.data.repository.SysLoginLogMapper;
import com.eltavel.sys.web.service.SysLoginLogService;

import org.springframework.stereotype.Service;
import org.springframework.util.ObjectUtils;

@Service
public class SysLoginLogServiceImpl extends ServiceImpl<SysLoginLogMapper, SysLoginLogEntity> implements SysLoginLogService {
    @Override
    public IPage<SysLoginLogEntity> pageList(Page<SysLoginLogEntity> page, SysLoginLogDto dto) {
        LambdaQueryWrapper<SysLoginLogEntity> qw = Wrappers.lambdaQuery();
        // The tenant condition is always added, while each condition below is added only when its
        // DTO field is non-empty.
        qw.eq(SysLoginLogEntity::getTenantId, dto.getTenantId());
        if(StrUtil.isNotEmpty(dto.getUserAccount())){
            // like matches a substring, so a partial account name or IP address also finds
            // entries.
            qw.like(SysLoginLogEntity::getUserAccount, dto.getUserAccount());
        }
        if(StrUtil.isNotEmpty(dto.getIpAddress())){
            qw.like(SysLoginLogEntity::getIpAddress, dto.getIpAddress());
        }
        if(StrUtil.isNotEmpty(dto.getStatus())){
            qw.eq(SysLoginLogEntity::getStatus, dto.getStatus());
        }
        // The date range applies only when both ends are given. Day strings are widened to cover
        // whole days, from 00:00:00 to 23:59:59. The DTO's own fields are overwritten.
        if(StrUtil.isNotEmpty(dto.getStartTime()) && StrUtil.isNotEmpty(dto.getEndTime())){
            dto.setStartTime(dto.getStartTime() + " 00:00:00");
            dto.setEndTime(dto.getEndTime() + " 23:59:59");
            qw.between(SysLoginLogEntity::getAccessTime, dto.getStartTime(), dto.getEndTime());
        }
        IPage<SysLoginLogEntity> loginLogEntityIPage = baseMapper.selectPage(page, qw);
        return loginLogEntityIPage;
    }


    @Override
    public Boolean removeSysLoginLog(Long[] ids) {

        // A null or empty id array is rejected with a BusinessException before the mapper is
        // called.
        if(ObjectUtils.isEmpty(ids)){
            throw new BusinessException("批量删除不能为空！{ids}！"+ids);
        }
        return baseMapper.removeSysLoginLog(ids);
    }
}
