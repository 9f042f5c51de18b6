/*
 * Pages inventory check records. pageList builds one lambda query: it always filters by the dto's
 * tenant id, then adds exact-match filters for id, inventory name and check type when each is
 * non-empty. A check-time range is added only when both dates are present. The inherited
 * baseMapper runs the query with selectPage, so the page object holds the limit and offset.
 */
package com.eltavel.sys.web.service.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.eltavel.sys.api.dto.drug.SysDrugInventoryCheckDto;
import com.eltavel.sys.api.model.drug.inventory.SysDrugInventoryCheckEntity;
import com.eltavel.sys.data.repository.SysDrugInventoryCheckMapper;
import com.eltavel.sys.web.service.SysDrugInventoryCheckService;

import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Service;

@Service
@Slf4j
public class SysDrugInventoryCheckServiceImpl extends ServiceImpl<SysDrugInventoryCheckMapper, SysDrugInventoryCheckEntity> implements SysDrugInventoryCheckService {

    @Override
    public IPage<SysDrugInventoryCheckEntity> pageList(Page<SysDrugInventoryCheckEntity> page, SysDrugInventoryCheckDto dto) {
        LambdaQueryWrapper<SysDrugInventoryCheckEntity> qw = Wrappers.lambdaQuery();
        qw.eq(SysDrugInventoryCheckEntity::getTenantId,dto.getTenantId());
        // Each filter is added only for a non-empty string, so empty criteria widen the result
        // instead of matching blanks.
        if (StrUtil.isNotEmpty(dto.getId())){
            qw.eq(SysDrugInventoryCheckEntity::getId,dto.getId());
        }
        if (StrUtil.isNotEmpty(dto.getInventoryName())){
            qw.eq(SysDrugInventoryCheckEntity::getInventoryName,dto.getInventoryName());
        }
        // The range needs both ends; with only one given, no time filter is applied. The day
        // strings are padded to cover whole days, so "D" becomes "D 00:00:00" and "D 23:59:59",
        // and between includes both ends. The padded values are also written back into the
        // caller's dto.
        if (StrUtil.isNotEmpty(dto.getStartTime()) && StrUtil.isNotEmpty(dto.getEndTime())){
            dto.setStartTime(dto.getStartTime() + " 00:00:00");
            dto.setEndTime(dto.getEndTime() + " 23:59:59");
            qw.between(SysDrugInventoryCheckEntity::getCheckTime,dto.getStartTime(),dto.getEndTime());
        }
        if (StrUtil.isNotEmpty(dto.getCheckType())){
            qw.eq(SysDrugInventoryCheckEntity::getCheckType,dto.getCheckType());
        }
        IPage<SysDrugInventoryCheckEntity> sysDrugInventoryCheckEntityIPage = baseMapper.selectPage(page, qw);
        return sysDrugInventoryCheckEntityIPage;
    }
}
