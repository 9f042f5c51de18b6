/*
 * Service for drug outbound records that adds a filtered, paged listing and a batch delete to the
 * inherited MyBatis-Plus CRUD methods. pageList builds a lambda query only from the DTO filter
 * fields that are non-empty. It always limits rows to the zero delete flag and the DTO's tenant,
 * newest first. removeDrugInventoryOut deletes outbound rows and their prescription rows in one
 * transaction.
 */
package com.eltavel.sys.web.service.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.eltavel.sys.api.dto.drug.SysDrugInventoryOutDto;
import com.eltavel.sys.api.exception.BusinessException;
import com.eltavel.sys.api.model.drug.inventory.SysDrugInventoryOutEntity;
import com.eltavel.sys.data.repository.SysDrugInventoryOutMapper;
import com.eltavel.sys.web.service.SysDrugInventoryOutService;

import enums.ConstantsEnums;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.ObjectUtils;

/**
 * @Description 药品出库实现类
 */
@Service
public class SysDrugInventoryOutServiceImpl extends ServiceImpl<SysDrugInventoryOutMapper,SysDrugInventoryOutEntity>
    implements SysDrugInventoryOutService {

    private static final Logger log = LoggerFactory.getLogger(SysDrugInventoryOutServiceImpl.class);

    /**
     * @Description 分页查询
     * @param dto
     * @return
     */
    @Override
    public IPage<SysDrugInventoryOutEntity> pageList(Page<SysDrugInventoryOutEntity> page, SysDrugInventoryOutDto dto) {
        LambdaQueryWrapper<SysDrugInventoryOutEntity> qw = Wrappers.lambdaQuery();
        //默认查询del_flag为0
        qw.eq(SysDrugInventoryOutEntity::getDelFlag, ConstantsEnums.DEL_FLAG_ZERO.getValue());
        // The search text is matched only against the record id, as a partial match inside its own
        // bracketed group.
        if (StrUtil.isNotEmpty(dto.getSearch())) {
            qw.and(wrapper -> wrapper.like(SysDrugInventoryOutEntity::getId, dto.getSearch()));
        }
        //出库仓库
        if (StrUtil.isNotEmpty(dto.getOutboundWarehouse())) {
            qw.eq(SysDrugInventoryOutEntity::getOutboundWarehouse, dto.getOutboundWarehouse());
        }
        //出库方式
        if (StrUtil.isNotEmpty(dto.getOutboundMethod())) {
            qw.eq(SysDrugInventoryOutEntity::getOutboundMethod, dto.getOutboundMethod());
        }
        //出库时间范围查询
        if (StrUtil.isNotEmpty(dto.getStartTime()) && StrUtil.isNotEmpty(dto.getEndTime())) {
            dto.setStartTime(dto.getStartTime() + " 00:00:00");
            dto.setEndTime(dto.getEndTime() + " 23:59:59");
            qw.between(SysDrugInventoryOutEntity::getOutboundTime, dto.getStartTime(), dto.getEndTime());
        }
        //审核状态
        if (StrUtil.isNotEmpty(dto.getAuditStatus())) {
            qw.eq(SysDrugInventoryOutEntity::getAuditStatus, dto.getAuditStatus());
        }
        if (StrUtil.isNotEmpty(dto.getSupplierId())) {
            qw.eq(SysDrugInventoryOutEntity::getSupplierId, dto.getSupplierId());
        }
        qw.eq(SysDrugInventoryOutEntity::getTenantId, dto.getTenantId());
        qw.orderByDesc(SysDrugInventoryOutEntity::getCreateTime);

        // selectPage returns the given page object filled with this page's rows for the built
        // filter.
        return this.baseMapper.selectPage(page, qw);
    }

    /**
     * @Description 药品出库id批量删除
     * @param ids
     * @return
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public Boolean removeDrugInventoryOut(String[] ids) {
        // ObjectUtils.isEmpty is true for both null and a zero-length array, so neither one
        // reaches the mapper.
        if (ObjectUtils.isEmpty(ids)) {
            throw new BusinessException("药库出库id批量删除不能为空！");
        }
        // Both deletes run in the same transaction, so an exception from the second rolls back the
        // first. The method returns true whenever no exception is thrown, whatever the row counts.
        this.baseMapper.removeDrugInventoryOut(ids);
        this.baseMapper.removeDrugInventoryOutPre(ids);
        return true;
    }
}
