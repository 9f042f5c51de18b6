/*
 * Handles save, query, single lookup, update and delete of inventory alert settings, forwarding
 * each validated entity to SysInventoryAlertService. Only the single lookup and the update
 * overwrite the tenant from CommonRequest. Save, list and delete send the entity as the client
 * built it. Paths are absolute and the HTTP method is unrestricted.
 */
package com.eltavel.sys.web.mvc.controller;

import com.eltavel.sys.api.model.SysInventoryAlertEntity;
import com.eltavel.sys.api.util.ResponseData;
import com.eltavel.sys.web.mvc.utils.CommonRequest;
import com.eltavel.sys.web.service.SysInventoryAlertService;

import java.util.List;

import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class SysInventoryAlertController {

    @Autowired
    private SysInventoryAlertService sysInventoryAlertService;

    @Autowired
    private CommonRequest commonRequest;

    @RequestMapping("/sys/inventory/alert/save")
    public ResponseData sysInventoryAlertSave(@RequestBody @Valid SysInventoryAlertEntity entity) {

        // Whatever tenantId the body holds is what gets saved, since none is injected here.
        sysInventoryAlertService.sysInventoryAlertSave(entity);
        return ResponseData.success().save();
    }

    @RequestMapping("/sys/inventory/alert/select")
    public ResponseData sysInventoryAlertSelect(@RequestBody @Valid SysInventoryAlertEntity entity) {

        List<SysInventoryAlertEntity> list = sysInventoryAlertService.sysInventoryAlertSelect(entity);
        return ResponseData.success(list);
    }

    @RequestMapping("/sys/inventory/alert/selectOne")
    public ResponseData<SysInventoryAlertEntity> sysInventoryAlertSelectOne(@RequestBody @Valid SysInventoryAlertEntity entity) {
        //获取租户id
        Integer tenant = commonRequest.getTenant();
        // The tenant is forced so the lookup runs for the caller's tenant regardless of the body.
        entity.setTenantId(tenant);
        SysInventoryAlertEntity byOne = sysInventoryAlertService.sysInventoryAlertSelectOne(entity);
        return ResponseData.success(byOne);
    }

    @RequestMapping("/sys/inventory/alert/update")
    public ResponseData sysInventoryAlertUpdate(@RequestBody @Valid SysInventoryAlertEntity entity) {
        //获取租户id
        Integer tenant = commonRequest.getTenant();
        // The tenant is set before the id check. A missing id returns the error response without
        // reaching the service, so nothing is written.
        entity.setTenantId(tenant);
        Integer id = entity.getId();
        if(id == null) {
            return ResponseData.error("id不能为空");
        }
        sysInventoryAlertService.sysInventoryAlertUpdate(entity);
        return ResponseData.success().update();
    }

    @RequestMapping("/sys/inventory/alert/delete")
    public ResponseData sysInventoryAlertDelete(@RequestBody @Valid SysInventoryAlertEntity entity) {
        // The deletion criteria are the entity as received, with no tenant applied here.
        sysInventoryAlertService.sysInventoryAlertDelete(entity);
        return ResponseData.success().delete();
    }
}
