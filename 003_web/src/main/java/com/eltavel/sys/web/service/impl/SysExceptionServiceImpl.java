/*
 * Stores and maintains exception records through SysExceptionMapper. Save gives each record a
 * fresh id and returns the inserted entity, and select copies the DTO into an entity that serves
 * as query criteria. Update first looks up the id to decide which update statement applies.
 */
package com.eltavel.sys.web.service.impl;

import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.eltavel.sys.api.dto.sysException.SysExceptionDto;
import com.eltavel.sys.api.dto.sysException.SysExceptionSaveDto;
import com.eltavel.sys.api.model.SysExceptionEntity;
import com.eltavel.sys.api.util.BeanUtil;
import com.eltavel.sys.api.util.UUIDUtils;
import com.eltavel.sys.api.vo.SysExceptionVo;
import com.eltavel.sys.data.repository.SysExceptionMapper;
import com.eltavel.sys.web.service.SysExceptionService;

import java.util.List;
import java.util.Objects;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * @desc 异常信息Service业务层处理
 */
@Service
public class SysExceptionServiceImpl implements SysExceptionService {

    @Resource
    private SysExceptionMapper sysExceptionMapper;

    @Override
    public SysExceptionEntity sysExceptionSave(SysExceptionSaveDto sysExceptionSaveDto) {
        SysExceptionEntity copy = BeanUtil.copy(sysExceptionSaveDto, SysExceptionEntity.class);
        // The id is set before the insert, so the returned copy already carries it for the caller.
        copy.setId(UUIDUtils.getRandomMill());
        sysExceptionMapper.insert(copy);
        return copy;
    }

    @Override
    public List<SysExceptionVo> sysExceptionSelect(SysExceptionDto sysExceptionDto) {
        SysExceptionEntity copy = BeanUtil.copy(sysExceptionDto, SysExceptionEntity.class);
        List<SysExceptionVo> voList = sysExceptionMapper.sysExceptionSelect(copy);
        return voList;
    }

    @Override
    public void sysExceptionUpdate(SysExceptionEntity sysExceptionEntity) {
        // If a row with this id is found here, it goes to sysExceptionUpdate. Otherwise
        // sysExceptionSelectOut searches using the full entity, and only a non-empty result leads
        // to sysExceptionUpdateOut. If neither lookup finds a match, the method returns without
        // writing anything or throwing.
        SysExceptionEntity entity = sysExceptionMapper.selectOne(Wrappers.<SysExceptionEntity>lambdaQuery()
                .eq(SysExceptionEntity::getId, sysExceptionEntity.getId()));
        if (Objects.isNull(entity)) {
            List<SysExceptionVo> voList = sysExceptionMapper.sysExceptionSelectOut(sysExceptionEntity);
            if (CollectionUtils.isEmpty(voList)) {
                return;
            } else {
                sysExceptionMapper.sysExceptionUpdateOut(sysExceptionEntity);
            }
        } else {
            sysExceptionMapper.sysExceptionUpdate(sysExceptionEntity);
        }

    }

    @Override
    public void sysExceptionDelete(SysExceptionEntity sysExceptionEntity) {
        sysExceptionMapper.sysExceptionDelete(sysExceptionEntity);
    }
}
