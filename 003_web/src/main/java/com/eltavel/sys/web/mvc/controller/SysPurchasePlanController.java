/*
 * Exposes drug purchase plan operations over POST, taking JSON bodies and handing each one to
 * SysPurchasePlanService. Most handlers first copy caller context from CommonRequest onto the
 * request object, then delegate. Queries and export get the tenant, edits get the updating user,
 * and generation gets both tenant and operator. Results come back wrapped in ResponseData. Export
 * is the exception: it returns nothing and leaves the HTTP response to the service.
 */
package com.eltavel.sys.web.mvc.controller;

import com.eltavel.sys.api.annotation.AntiRefresh;
import com.eltavel.sys.api.annotation.UserOptLogger;
import com.eltavel.sys.api.dto.purchasePlan.GeneratePurchasePlanDto;
import com.eltavel.sys.api.dto.purchasePlan.SelectPurchasePlanDetailPageDto;
import com.eltavel.sys.api.dto.purchasePlan.SelectPurchasePlanPageDto;
import com.eltavel.sys.api.model.purchasePlan.SysPurchasePlanEntity;
import com.eltavel.sys.api.util.ResponseData;
import com.eltavel.sys.web.mvc.utils.CommonRequest;
import com.eltavel.sys.web.service.SysPurchasePlanService;

import io.swagger.annotations.ApiOperation;

import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 *  前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/sysPurchasePlan")
public class SysPurchasePlanController {

    /**
     * Supplies the current caller's tenant, user id and user name, which handlers stamp onto
     * incoming objects before delegating.
     */
    @Autowired
    private CommonRequest commonRequest;
    @Autowired
    private SysPurchasePlanService sysPurchasePlanService;
    @PostMapping("/exportPurchasePlanList")
    @ApiOperation("根据条件到处药品采购计划列表")
    @UserOptLogger(operation = "导出药品采购计划")
    public void exportPurchasePlanList(HttpServletResponse httpServletResponse, @RequestBody @Valid SelectPurchasePlanDetailPageDto selectPurchasePlanDetailPageDto){
        // Overwrites any tenantId sent in the body, so export is always scoped to the caller's own
        // tenant.
        selectPurchasePlanDetailPageDto.setTenantId(commonRequest.getTenant());
        // No ResponseData is returned here, because the service is given the raw servlet response
        // to write the export into.
        sysPurchasePlanService.exportPurchasePlanList(httpServletResponse,selectPurchasePlanDetailPageDto);
    }
    @PostMapping("/updatePlan")
    @ApiOperation("编辑药品采购计划")
    public ResponseData updatePlan(@RequestBody SysPurchasePlanEntity sysPurchasePlanEntity){
        // Only the updater's id and name are stamped; the tenant is not set, so the entity reaches
        // the service with whatever the body carried.
        sysPurchasePlanEntity.setUpdateId(commonRequest.getUserId());
        sysPurchasePlanEntity.setUpdateName(commonRequest.getUserName());
        sysPurchasePlanService.updatePlan(sysPurchasePlanEntity);
        return ResponseData.success("编辑成功！");
    }
    @PostMapping("/deletePlanList")
    @ApiOperation("批量删除药品采购计划（逻辑删除）")
    public ResponseData deletePlanList(@RequestBody Integer [] ids){
        // The ids go to the service exactly as received, with no tenant or user stamped; handling
        // of an empty or null array rests with the service.
        sysPurchasePlanService.deletePlanList(ids);
        return ResponseData.success("批量删除成功！");
    }
    @PostMapping("/selectPageDetailList")
    @ApiOperation("根据采购计划主键ID查询对应的明细分页数据")
    @AntiRefresh
    public ResponseData selectPageDetailList(@RequestBody @Valid SelectPurchasePlanDetailPageDto selectPurchasePlanDetailPageDto){
        // The tenant is set after @Valid has run, so validation sees the body's own tenantId
        // value, not this one.
        selectPurchasePlanDetailPageDto.setTenantId(commonRequest.getTenant());
        return ResponseData.success(sysPurchasePlanService.selectPageDetailList(selectPurchasePlanDetailPageDto));
    }
    @AntiRefresh
    @PostMapping("/selectPageList")
    @ApiOperation("分页查询药品采购计划")
    public ResponseData selectPageList(@RequestBody SelectPurchasePlanPageDto selectPurchasePlanPageDto){
        // Unlike the detail query, this body carries no @Valid, so no bean-validation constraints
        // are checked before paging.
        selectPurchasePlanPageDto.setTenantId(commonRequest.getTenant());
        return ResponseData.success(sysPurchasePlanService.selectPageList(selectPurchasePlanPageDto));
    }
    @PostMapping("/generatePurchasePlan")
    @ApiOperation("生成药品采购计划")
    @UserOptLogger(operation = "生成药品采购计划")
    public ResponseData generatePurchasePlan(@RequestBody GeneratePurchasePlanDto generatePurchasePlanDto){
        generatePurchasePlanDto.setTenantId(commonRequest.getTenant());
        // Operator id and name are stamped alongside the tenant so the service knows who generated
        // the plan.
        generatePurchasePlanDto.setOperatorId(commonRequest.getUserId());
        generatePurchasePlanDto.setOperatorName(commonRequest.getUserName());
        sysPurchasePlanService.generatePurchasePlan(generatePurchasePlanDto);
        return ResponseData.success("药品采购计划生成成功！");
    }
}
