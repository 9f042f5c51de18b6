/*
 * Provides create, query, update and delete endpoints for prescription exception records at
 * absolute /sys/exception paths, since the class has no base mapping. Save and select stamp the
 * tenant from CommonRequest onto their DTOs. Update and delete take the persistent entity directly
 * and set nothing, so the body must carry everything the service uses.
 */
package com.eltavel.sys.web.mvc.controller;

import com.eltavel.sys.api.dto.sysException.SysExceptionDto;
import com.eltavel.sys.api.dto.sysException.SysExceptionSaveDto;
import com.eltavel.sys.api.model.SysExceptionEntity;
import com.eltavel.sys.api.util.ResponseData;
import com.eltavel.sys.api.vo.SysExceptionVo;
import com.eltavel.sys.web.mvc.utils.CommonRequest;
import com.eltavel.sys.web.service.SysExceptionService;

import java.util.ArrayList;
import java.util.List;

import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class SysExceptionController {

    @Autowired
    private SysExceptionService sysExceptionService;
    @Autowired
    private CommonRequest commonRequest;

    /**
     *新增保存-处方异常表信息
     * @param dto 新增实体对象
     * @return ResponseData
     */
    @RequestMapping(value = "/sys/exception/save")
    public ResponseData sysExceptionSave(@RequestBody @Valid SysExceptionSaveDto dto) {
        // The tenant is set after @Valid has already accepted the body, so it overrides any client
        // value.
        dto.setTenantId(commonRequest.getTenant());
        sysExceptionService.sysExceptionSave(dto);
        return ResponseData.success().save();
    }

    /**
     * 查询-处方异常表信息
     * @param dto
     * @return ResponseData
     */
    @RequestMapping(value = "/sys/exception/select")
    public ResponseData sysExceptionSelect(@RequestBody @Valid SysExceptionDto dto) {
        dto.setTenantId(commonRequest.getTenant());
        List<SysExceptionVo> list = sysExceptionService.sysExceptionSelect(dto);
        // The service's list is wrapped unchanged as the payload.
        return ResponseData.success(list);
    }

    /**
     * 修改-处方异常表信息
     * @param entity
     * @return ResponseData
     */
    @RequestMapping(value = "/sys/exception/update")
    public ResponseData sysExceptionUpdate(@RequestBody @Valid SysExceptionEntity entity) {
        // The entity goes to the service as received, with no tenant applied.
        sysExceptionService.sysExceptionUpdate(entity);
        // Responds with an empty list as payload rather than the updated entity.
        return ResponseData.success(new ArrayList<>());
    }

    /**
     * 删除-处方异常表信息
     * @param entity
     * @return ResponseData
     */
    @RequestMapping(value = "/sys/exception/delete")
    public ResponseData sysExceptionDelete(@RequestBody @Valid SysExceptionEntity entity) {
        // As with update, the entity is forwarded untouched, and the response carries no data.
        sysExceptionService.sysExceptionDelete(entity);
        return ResponseData.success().delete();
    }
}
