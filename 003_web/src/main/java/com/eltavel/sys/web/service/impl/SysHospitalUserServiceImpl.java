/*
 * Maintains user–hospital bindings. Binding rejects missing ids and already-bound pairs before
 * inserting, lookup filters on whichever of id, hospital id and user id are set, and removal
 * deletes by binding id.
 */
package com.eltavel.sys.web.service.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.eltavel.sys.api.exception.BusinessException;
import com.eltavel.sys.api.model.hospital.SysHospitalUserEntity;
import com.eltavel.sys.data.repository.SysHospitalUserMapper;
import com.eltavel.sys.web.service.SysHospitalUserService;

import java.util.Date;
import java.util.List;

import org.springframework.stereotype.Service;

/**
 * <p>
 *  服务实现
 * </p>
 */
@Service
public class SysHospitalUserServiceImpl extends ServiceImpl<SysHospitalUserMapper, SysHospitalUserEntity> implements SysHospitalUserService {

    @Override
    public int bindingHospitalUser(SysHospitalUserEntity entity){
        // isEmptyIfStr on these Integer ids is true only for null, so the two checks reject unset
        // ids.
        if(StrUtil.isEmptyIfStr(entity.getHospitalId())){
            throw new BusinessException("医院表主键hospitalId不能为空！{hospitalId}" + entity.getHospitalId());
        }
        if(StrUtil.isEmptyIfStr(entity.getUserId())){
            throw new BusinessException("用户表主键userId不能为空！{userId}" + entity.getUserId());
        }

        // A user and hospital pair may be bound only once; selectOne raises an error if duplicates
        // already exist.
        SysHospitalUserEntity hospitalUser = baseMapper.selectOne(Wrappers.<SysHospitalUserEntity>lambdaQuery()
                .eq(SysHospitalUserEntity::getHospitalId, entity.getHospitalId())
                .eq(SysHospitalUserEntity::getUserId, entity.getUserId()));
        if (!StrUtil.isBlankIfStr(hospitalUser)) {
            throw new BusinessException("当前用户医院关系已绑定过。不能重复绑定！{hospitalUser}" + hospitalUser);
        }

        // Only createTime is set here; updateTime stays as the caller passed it.
        entity.setCreateTime(new Date());
        return baseMapper.insert(entity);
    }


    @Override
    public SysHospitalUserEntity details(SysHospitalUserEntity entity) {

        LambdaQueryWrapper<SysHospitalUserEntity> qw = Wrappers.<SysHospitalUserEntity>lambdaQuery();

        // Each filter is added only when its field is non-null. With none set, the query has no
        // conditions and returns the first row of the whole table.
        if(!StrUtil.isEmptyIfStr(entity.getId())){
            qw.eq(SysHospitalUserEntity::getId, entity.getId());
        }
        if(!StrUtil.isEmptyIfStr(entity.getHospitalId())){
            qw.eq(SysHospitalUserEntity::getHospitalId, entity.getHospitalId());
        }
        if(!StrUtil.isEmptyIfStr(entity.getUserId())){
            qw.eq(SysHospitalUserEntity::getUserId, entity.getUserId());
        }
        List<SysHospitalUserEntity> list = baseMapper.selectList(qw);
        // Returns null when nothing matches and the first row when several match.
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    public int removeHospitalUser(Integer hospitalUserId) {
        // Returns the number of deleted rows, which is 0 when no binding has that id.
        return baseMapper.delete(Wrappers.<SysHospitalUserEntity>lambdaQuery().eq(SysHospitalUserEntity::getId, hospitalUserId));
    }
}
