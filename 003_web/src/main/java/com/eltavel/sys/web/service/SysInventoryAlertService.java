package com.eltavel.sys.web.service;

import com.eltavel.sys.api.model.SysInventoryAlertEntity;

import java.util.List;

/**
 * 到货预警
 *
 */
public interface SysInventoryAlertService  {


    /**
     * 新增
     * @param sysInventoryAlertEntity
     */
    void sysInventoryAlertSave(SysInventoryAlertEntity sysInventoryAlertEntity);


    /**
     * 查询
     * @param sysInventoryAlertEntity
     */
    List<SysInventoryAlertEntity> sysInventoryAlertSelect(SysInventoryAlertEntity sysInventoryAlertEntity);

    /**
     * 查询单个
     * @param sysInventoryAlertEntity
     * @return
     */
    SysInventoryAlertEntity sysInventoryAlertSelectOne(SysInventoryAlertEntity sysInventoryAlertEntity);

    /**
     * 修改
     * @param sysInventoryAlertEntity
     */
    void sysInventoryAlertUpdate(SysInventoryAlertEntity sysInventoryAlertEntity);

    /**
     * 删除
     * @param sysInventoryAlertEntity
     */
    void sysInventoryAlertDelete(SysInventoryAlertEntity sysInventoryAlertEntity);

}
