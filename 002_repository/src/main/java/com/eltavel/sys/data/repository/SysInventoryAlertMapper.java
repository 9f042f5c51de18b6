/*
 * Save, select, update and delete for inventory alert rows. Each passes a whole
 * SysInventoryAlertEntity whose fields the matching statement reads by bare name, and the int
 * results are affected row counts.
 */
package com.eltavel.sys.data.repository;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.eltavel.sys.api.model.SysInventoryAlertEntity;

import java.util.List;

public interface SysInventoryAlertMapper extends BaseMapper<SysInventoryAlertEntity> {
    int sysInventoryAlertSave(SysInventoryAlertEntity entity);

    List<SysInventoryAlertEntity> sysInventoryAlertSelect(SysInventoryAlertEntity entity);

    int sysInventoryAlertUpdate(SysInventoryAlertEntity entity);

    int sysInventoryAlertDelete(SysInventoryAlertEntity entity);
}
