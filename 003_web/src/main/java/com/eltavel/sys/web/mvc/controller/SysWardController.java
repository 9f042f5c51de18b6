/*
 * Provides ward management endpoints for tree and paged queries, batch logical delete, update and
 * insert, each taking a JSON body. Every handler first takes the tenant from CommonRequest and
 * applies it, either on the DTO or entity or as a separate argument to deleteList. This way the
 * service gets the caller's tenant rather than a value from the body. Update and insert also
 * record the acting user's id and name as editor or creator.
 */
package com.eltavel.sys.web.mvc.controller;

import com.eltavel.sys.api.annotation.UserOptLogger;
import com.eltavel.sys.api.dto.ward.QueryWardPageDto;
import com.eltavel.sys.api.model.ward.SysWardEntity;
import com.eltavel.sys.api.util.ResponseData;
import com.eltavel.sys.web.mvc.utils.CommonRequest;
import com.eltavel.sys.web.service.SysWardService;

import io.swagger.annotations.ApiOperation;

import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 描述: 病区管理
 *
 */
@RestController
@RequestMapping("/sysWard")
public class SysWardController {

    @Autowired
    private CommonRequest commonRequest;

    @Autowired
    private SysWardService sysWardService;

    /**
     * 描述: 根据条件查询对应的病区树形列表信息
     */
    @ApiOperation(value = "根据条件查询对应的病区树形列表信息")
    @PostMapping("/selectTreeList")
    public ResponseData selectTreeList(@RequestBody QueryWardPageDto dto) {
        // Overwrites any tenantId sent in the body before the tree query.
        dto.setTenantId(commonRequest.getTenant());
        return ResponseData.success(sysWardService.selectTreeList(dto));
    }

    /**
     * 描述: 根据条件查询对应的病区分页列表信息
     */
    @ApiOperation(value = "根据条件查询对应的病区分页列表信息")
    @PostMapping("/selectPageList")
    public ResponseData selectPageList( @RequestBody QueryWardPageDto dto){
        dto.setTenantId(commonRequest.getTenant());
        return ResponseData.success(sysWardService.selectPageList(dto));
    }

    /**
     * 描述: 批量删除病区（逻辑删除）
     */
    @ApiOperation(value = "批量删除病区（逻辑删除）")
    @UserOptLogger(operation = "批量删除病区（逻辑删除）")
    @PostMapping("/deleteList")
    public ResponseData deleteList(@RequestBody Integer[] ids){
        // The body is a bare id array, so the tenant is passed to the service next to it instead
        // of being stamped on an object.
        sysWardService.deleteList(ids, commonRequest.getTenant());
        // The confirmation text is passed as the success payload.
        return ResponseData.success("批量删除病区成功！");
    }

    /**
     * 描述: 编辑病区
     */
    @ApiOperation(value = "编辑病区")
    @UserOptLogger(operation = "编辑病区")
    @PostMapping("/update")
    public ResponseData update(@RequestBody @Valid SysWardEntity entity){
        // The audit fields are filled from the request context after @Valid has checked the body,
        // so the client need not send them.
        entity.setTenantId(commonRequest.getTenant());
        entity.setUpdateId(commonRequest.getUserId());
        entity.setUpdateName(commonRequest.getUserName());
        sysWardService.update(entity);
        return ResponseData.success("编辑病区成功！");
    }

    /**
     * 描述: 新增病区
     */
    @ApiOperation(value = "新增病区")
    @UserOptLogger(operation = "新增病区")
    @PostMapping("/insert")
    public ResponseData insert(@RequestBody @Valid SysWardEntity entity){
        // Same stamping as update, but on the create fields; the update fields are left as sent.
        entity.setTenantId(commonRequest.getTenant());
        entity.setCreateId(commonRequest.getUserId());
        entity.setCreateName(commonRequest.getUserName());

        sysWardService.insert(entity);
        return ResponseData.success("新增病区成功！");
    }

}
