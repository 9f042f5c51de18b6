/*
 * Handles save, paged select, single select, update and delete of medical record templates. Each
 * endpoint maps its full path on its own method, because the class has no base mapping, and no
 * method restricts the HTTP verb. Before delegating to SysMedicalRecordTemplateService, most
 * endpoints stamp the entity with the tenant, user id and user name that CommonRequest reports for
 * the current request, so these fields come from the server rather than the client. Bodies marked
 * @Valid go through bean validation before the method body runs.
 */
package com.eltavel.sys.web.mvc.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.model.SysMedicalRecordTemplateEntity;
import com.eltavel.sys.api.model.UpdateMedicalRecordsTemplate;
import com.eltavel.sys.api.util.ResponseData;
import com.eltavel.sys.api.vo.QuerySysMedicalRecordsTemplateVo;
import com.eltavel.sys.web.mvc.utils.CommonRequest;
import com.eltavel.sys.web.service.SysMedicalRecordTemplateService;
import com.github.pagehelper.PageInfo;

import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class SysMedicalRecordTemplateController {
    @Autowired
    private SysMedicalRecordTemplateService sysMedicalRecordTemplateService;
    @Autowired
    private CommonRequest commonRequest;

    @RequestMapping(value = "/sys/medical/record/template/save")
    public ResponseData sysMedicalRecordTemplateSave(@RequestBody @Valid UpdateMedicalRecordsTemplate entity){
        // These identity values are read from the request context and overwrite any creator and
        // tenant fields the client sent.
        Integer tenant = commonRequest.getTenant();
        Integer userId = commonRequest.getUserId();
        String userName = commonRequest.getUserName();
        entity.setCreateName(userName);
        entity.setTenantId(tenant);
        entity.setCreateId(userId);
        sysMedicalRecordTemplateService.sysMedicalRecordTemplateSave(entity);
        return ResponseData.success().save();
    }

    @RequestMapping(value = "/sys/medical/record/template/select")
    public ResponseData sysMedicalRecordTemplateSelect(SysMedicalRecordTemplateEntity entity, Page page){
        Integer tenant = commonRequest.getTenant();
        Integer userId = commonRequest.getUserId();
        String userName = commonRequest.getUserName();
        // Query parameters bind to the entity first, and then the creator, tenant, role and user
        // fields are set from the request context. The user id is written both as createId and as
        // userId.
        entity.setCreateId(userId);
        entity.setCreateName(userName);
        entity.setTenantId(tenant);
        entity.setRoleId(commonRequest.getUserInfo().getRoleId());
        entity.setUserId(commonRequest.getUserId());
        // Paging input arrives as a MyBatis-Plus Page, but the service returns a PageHelper
        // PageInfo.
        PageInfo<SysMedicalRecordTemplateEntity> list = sysMedicalRecordTemplateService.sysMedicalRecordTemplateSelect(entity, page);
        return ResponseData.success(list);
    }
    @RequestMapping(value = "/sys/medical/record/template/selectOne")
    public ResponseData sysMedicalRecordTemplateSelectOne(@RequestBody @Valid SysMedicalRecordTemplateEntity entity){
        Integer tenant = commonRequest.getTenant();
        Integer userId = commonRequest.getUserId();
        // Only the tenant is stamped here before the lookup.
        entity.setTenantId(tenant);
        QuerySysMedicalRecordsTemplateVo querySysMedicalRecordsTemplateVo = sysMedicalRecordTemplateService.sysMedicalRecordTemplateSelectOne(entity);
        return ResponseData.success(querySysMedicalRecordsTemplateVo);
    }

    @RequestMapping(value = "/sys/medical/record/template/update")
    public ResponseData sysMedicalRecordTemplateUpdate(@RequestBody @Valid UpdateMedicalRecordsTemplate entity){
        Integer tenant = commonRequest.getTenant();
        Integer userId = commonRequest.getUserId();
        String userName = commonRequest.getUserName();
        // Works like save, but fills the updater fields instead of the creator fields.
        entity.setUpdateName(userName);
        entity.setTenantId(tenant);
        entity.setUpdateId(userId);
        sysMedicalRecordTemplateService.sysMedicalRecordTemplateUpdate(entity);
        return ResponseData.success().update();
    }

    @RequestMapping(value = "/sys/medical/record/template/delete")
    public ResponseData sysMedicalRecordTemplateDelete(@RequestBody @Valid SysMedicalRecordTemplateEntity entity){
        // The entity goes to the service as received, with no tenant or user stamped from the
        // request context.
        sysMedicalRecordTemplateService.sysMedicalRecordTemplateDelete(entity);
        return ResponseData.success().delete();
    }

}
