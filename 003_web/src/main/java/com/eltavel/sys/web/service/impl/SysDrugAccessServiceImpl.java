/*
 * Queries the drug stock in/out record table. The access method builds a MyBatis-Plus wrapper from
 * whichever filter fields of the entity are filled and pages the result, while the refund and
 * whole-order lookups pass straight to custom mapper queries.
 */
package com.eltavel.sys.web.service.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.eltavel.sys.api.model.drug.SysDrugPharmacyOutTempEntity;
import com.eltavel.sys.api.model.drug.inventory.SysDrugAccessEntity;
import com.eltavel.sys.api.model.drug.inventory.SysDrugInventoryInPrescriptionEntity;
import com.eltavel.sys.data.repository.SysDrugAccessMapper;
import com.eltavel.sys.web.service.SysDrugAccessService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 药品出入库记录(SysDrugAccess)表服务实现类
 */
@Service
public class SysDrugAccessServiceImpl extends ServiceImpl<SysDrugAccessMapper, SysDrugAccessEntity> implements SysDrugAccessService {

    private static final Logger log = LoggerFactory.getLogger(SysDrugAccessServiceImpl.class);

    @Override
    public IPage<SysDrugAccessEntity> access(Page<SysDrugAccessEntity> page, SysDrugAccessEntity entity) {
        LambdaQueryWrapper<SysDrugAccessEntity> qw = Wrappers.lambdaQuery();
        // The tenant filter is always applied, whatever the other fields hold.
        qw.eq(SysDrugAccessEntity::getTenantId, entity.getTenantId());
        // A date range is used only when both ends are given. The start is extended to 00:00:00
        // and the end to 23:59:59 so whole days are included: a day D to a day E becomes "D
        // 00:00:00" through "E 23:59:59". These times are written back onto the passed entity.
        if (StrUtil.isNotEmpty(entity.getStartTime()) && StrUtil.isNotEmpty(entity.getEndTime())) {
            entity.setStartTime(entity.getStartTime()+" 00:00:00");
            entity.setEndTime(entity.getEndTime()+" 23:59:59");
            qw.between(SysDrugAccessEntity::getWayTime, entity.getStartTime(), entity.getEndTime());
        }
        if (StrUtil.isNotEmpty(entity.getSearch())) {
            // The two LIKE conditions are nested inside and(...), which keeps the OR in
            // parentheses: tenant = t AND (wayNom LIKE %s% OR batchNumber LIKE %s%). Without it,
            // the OR would bypass the tenant filter.
            qw.and(wrapper -> {
                wrapper.like(SysDrugAccessEntity::getWayNom, entity.getSearch())
                        .or()
                        .like(SysDrugAccessEntity::getBatchNumber, entity.getSearch());
            });
        }
        // Way type and drug id narrow the result by exact match only when they are non-empty.
        if (StrUtil.isNotEmpty(entity.getWayType())) {
            qw.eq(SysDrugAccessEntity::getWayType, entity.getWayType());
        }
        if (StrUtil.isNotEmpty(entity.getDrugId())) {
            qw.eq(SysDrugAccessEntity::getDrugId, entity.getDrugId());
        }


        IPage<SysDrugAccessEntity> sysDrugAccessEntityIPage = baseMapper.selectPage(page, qw);
        return sysDrugAccessEntityIPage;
    }

    @Override
    public List<SysDrugInventoryInPrescriptionEntity> refund(SysDrugPharmacyOutTempEntity entity) {

        // Delegates to the mapper's refund query, with the outbound temp entity as its parameter.
        return baseMapper.refund(entity);
    }

    @Override
    public IPage<SysDrugPharmacyOutTempEntity> wholeOrder(Page<SysDrugPharmacyOutTempEntity> page, SysDrugPharmacyOutTempEntity entity) {

        return baseMapper.wholeOrder(page,entity);
    }
}
