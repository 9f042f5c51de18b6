/*
 * Manages each tenant's inventory alert thresholds through SysInventoryAlertMapper, mostly by
 * direct delegation to its statements. sysInventoryAlertSelectOne is the one method with logic: it
 * returns a tenant's existing settings or creates a default record on first access.
 */
package com.eltavel.sys.web.service.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.eltavel.sys.api.model.SysInventoryAlertEntity;
import com.eltavel.sys.data.repository.SysInventoryAlertMapper;
import com.eltavel.sys.web.service.SysInventoryAlertService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class SysInventoryAlertServiceImpl implements SysInventoryAlertService {

    @Resource
    private SysInventoryAlertMapper sysInventoryAlertMapper;

    @Override
    public void sysInventoryAlertSave(SysInventoryAlertEntity sysInventoryAlertEntity){
        sysInventoryAlertMapper.sysInventoryAlertSave(sysInventoryAlertEntity);
    }

    @Override
    public List<SysInventoryAlertEntity> sysInventoryAlertSelect(SysInventoryAlertEntity sysInventoryAlertEntity){
        List<SysInventoryAlertEntity> sysInventoryAlertEntities = sysInventoryAlertMapper.sysInventoryAlertSelect(sysInventoryAlertEntity);
        return sysInventoryAlertEntities;
    }

    @Override
    public SysInventoryAlertEntity sysInventoryAlertSelectOne(SysInventoryAlertEntity sysInventoryAlertEntity){
        // Only the tenant id is matched. If a tenant has several rows, the first one returned is
        // used.
        List<SysInventoryAlertEntity> list = sysInventoryAlertMapper.selectList(Wrappers.lambdaQuery(SysInventoryAlertEntity.class).eq(SysInventoryAlertEntity::getTenantId, sysInventoryAlertEntity.getTenantId()));
        SysInventoryAlertEntity entity = new SysInventoryAlertEntity();
        if (list.size() > 0) {
            entity = list.get(0);
        } else {
            // When the tenant has no row yet, a default of max 20 and min 7 is inserted. Later
            // calls then find it, and the entity returned here is the saved one.
            entity.setMaxInventory(20);
            entity.setMinInventory(7);
            entity.setTenantId(sysInventoryAlertEntity.getTenantId());
            sysInventoryAlertMapper.insert(entity);

        }
        return entity;
    }

    @Override
    public void sysInventoryAlertUpdate(SysInventoryAlertEntity sysInventoryAlertEntity){
        // The update is limited by both id and tenant id, so a row whose id matches but belongs to
        // another tenant is not changed.
        sysInventoryAlertMapper.update(sysInventoryAlertEntity,Wrappers.lambdaUpdate(SysInventoryAlertEntity.class)
                .eq(SysInventoryAlertEntity::getId,sysInventoryAlertEntity.getId())
                .eq(SysInventoryAlertEntity::getTenantId,sysInventoryAlertEntity.getTenantId()));
    }

    @Override
    public void sysInventoryAlertDelete(SysInventoryAlertEntity sysInventoryAlertEntity){
        sysInventoryAlertMapper.sysInventoryAlertDelete(sysInventoryAlertEntity);
    }
}
