/*
 * Serves material catalogue endpoints under /material for paged listing, save-or-update, detail
 * lookup and batch removal, each delegated to SysMaterialService. Listing, detail and save set the
 * tenant id from CommonRequest on the incoming object before the service sees it, so the tenant
 * comes from the request context rather than the client payload. Batch removal passes the raw id
 * array through. Both collaborators arrive by constructor injection into final fields.
 */
package com.eltavel.sys.web.mvc.controller.material;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.annotation.AntiRefresh;
import com.eltavel.sys.api.annotation.UserOptLogger;
import com.eltavel.sys.api.dto.SysMaterialDto;
import com.eltavel.sys.api.model.material.SysMaterialEntity;
import com.eltavel.sys.api.util.ResponseData;
import com.eltavel.sys.web.mvc.utils.CommonRequest;
import com.eltavel.sys.web.service.SysMaterialService;

import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 材料目录维护
 */
@RestController
@RequestMapping("/material")
public class SysMaterialController {

    private static Logger logger = LoggerFactory.getLogger(SysMaterialController.class);
    private final CommonRequest commonRequest;
    private final SysMaterialService materialService;


    /**
     * 材料目录列表查询
     */
    @ApiOperation(value = "材料分页", httpMethod = "GET", notes = "材料分页")
    @GetMapping("/pageList")
    @AntiRefresh
    public ResponseData pageList(Page page, SysMaterialDto dto) {
        // Page and dto are bound from query parameters, since this is a GET without @RequestBody.
        // MyBatis-Plus paging values such as current and size therefore arrive through setter
        // binding, and tenantId is overwritten afterwards.
        Integer tenantId = commonRequest.getTenant();
        dto.setTenantId(tenantId);
        return ResponseData.success(materialService.pageList(page,dto));
    }

    /**
     * 材料新增或修改
     */
    @UserOptLogger(operation = "材料目录新增/编辑")
    @PostMapping("/saveUpdate")
    @Transactional(rollbackFor = Exception.class)
    @ApiOperation(value = "新增或修改", httpMethod = "POST", notes = "新增或修改")
    public ResponseData saveUpdate(@RequestBody SysMaterialEntity entity) {
        // The method is declared @Transactional with rollbackFor Exception, so checked exceptions
        // are meant to trigger rollback as well as runtime ones.
        Integer tenantId = commonRequest.getTenant();
        entity.setTenantId(tenantId);
        materialService.saveUpdate(entity);
        // The same fixed message is returned whether the service inserted or updated the record.
        return ResponseData.success().msg("保存或修改成功");
    }

    /**
     * 材料详情
     */
    @ApiOperation(value = "材料详情", httpMethod = "GET", notes = "材料详情")
    @GetMapping("/details")
    @AntiRefresh
    public ResponseData details(SysMaterialEntity entity) {
        // The entity here only holds lookup values bound from GET parameters, and the tenant is
        // set on it before the service reads it.
        Integer tenantId = commonRequest.getTenant();
        entity.setTenantId(tenantId);
        return ResponseData.success(materialService.details(entity));
    }


    /**
     * 材料目录批量删除
     */

    @UserOptLogger(operation = "材料目录批量删除")
    @ApiOperation(value = "材料目录批量删除", httpMethod = "POST", notes = "材料目录批量删除")
    @PostMapping("/removeSysDoctor")
    public ResponseData removeMaterial(@ApiParam(value = "主键集合", required = true) @RequestBody String[] ids) {
        // The ids arrive as a JSON array in the body. The service's return value is wrapped as
        // data next to the fixed delete message, and the array is passed as sent, with no tenant
        // added.
        return ResponseData.success(materialService.removeMaterial(ids)).msg("删除成功");
    }

    public SysMaterialController(CommonRequest commonRequest, SysMaterialService materialService) {
        this.commonRequest = commonRequest;
        this.materialService = materialService;
    }
}
