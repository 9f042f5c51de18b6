/*
 * Saves, lists and updates hospital list entries by passing validated entities straight to
 * SysHospitalListService, with no request context applied. Paths are absolute because the class
 * has no base mapping, and each handler accepts any HTTP method.
 */
package com.eltavel.sys.web.mvc.controller;

import com.eltavel.sys.api.model.hospital.SysHospitalListEntity;
import com.eltavel.sys.api.util.ResponseData;
import com.eltavel.sys.web.service.SysHospitalListService;

import java.util.List;

import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class SysHospitalListController {

    @Autowired
    private SysHospitalListService sysHospitalListService;

    @RequestMapping("/sys/hospital/list/save")
    public ResponseData sysHospitalListSave(@RequestBody @Valid SysHospitalListEntity entity) {
        // The entity is forwarded as received, so any tenant or user fields are whatever the body
        // carries.
        sysHospitalListService.sysHospitalListSave(entity);
        return ResponseData.success().save();
    }

    @RequestMapping("/sys/hospital/list/select")
    public ResponseData sysHospitalListSelect(@RequestBody @Valid SysHospitalListEntity entity) {
        // The same bean validation applies to the query entity, so a filter body must also satisfy
        // the entity's constraints.
        List<SysHospitalListEntity> list = sysHospitalListService.sysHospitalListSelect(entity);
        return ResponseData.success(list);
    }

    @RequestMapping("/sys/hospital/list/update")
    public ResponseData sysHospitalListUpdate(@RequestBody @Valid SysHospitalListEntity entity) {
        sysHospitalListService.sysHospitalListUpdate(entity);
        return ResponseData.success().update();
    }
}
