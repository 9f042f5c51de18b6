/*
 * Handles material inventory check records under /sysMaterial/inventoryCheck: create, paged query,
 * update, status change, confirmation, deletion, and a search over inventory items, each delegated
 * to SysMaterialInventoryCheckService. Most handlers copy the tenant from CommonRequest onto the
 * DTO before the call. Confirm instead passes the tenant as a separate argument, and delete passes
 * only the id. The write bodies carry @Valid, so bean-validation failures reject the request
 * before the handler body runs. Every mutating call except delete is tagged for operation logging.
 */
package com.eltavel.sys.web.mvc.controller.material;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.annotation.AntiRefresh;
import com.eltavel.sys.api.annotation.UserOptLogger;
import com.eltavel.sys.api.dto.SysEasyEntity;
import com.eltavel.sys.api.dto.material.inventoryCheck.SysMaterialInventoryCheckDto;
import com.eltavel.sys.api.dto.material.inventoryCheck.SysMaterialInventoryCheckSaveDto;
import com.eltavel.sys.api.dto.material.inventoryCheck.SysMaterialInventoryCheckUpdateDto;
import com.eltavel.sys.api.dto.material.inventoryCheck.SysMaterialInventoryCheckUpdateStatusDto;
import com.eltavel.sys.api.model.material.SysMaterialInventoryCheckEntity;
import com.eltavel.sys.api.util.ResponseData;
import com.eltavel.sys.api.vo.material.SysMaterialInventoryCheckVo;
import com.eltavel.sys.api.vo.material.SysMaterialInventoryVo;
import com.eltavel.sys.web.mvc.utils.CommonRequest;
import com.eltavel.sys.web.service.SysMaterialInventoryCheckService;

import io.swagger.annotations.ApiOperation;

import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @description: 耗材盘点管理
 */
@RestController
@RequestMapping("/sysMaterial/inventoryCheck")
public class SysMaterialInventoryCheckController {

    @Autowired
    private SysMaterialInventoryCheckService sysMaterialInventoryCheckService;

    @Autowired
    private CommonRequest commonRequest;


    @RequestMapping("/save")
    @UserOptLogger(operation = "材料盘点主表模块")
    @ApiOperation("材料盘点主表-新增")
    public ResponseData sysMaterialInventoryCheckSave(@RequestBody @Valid SysMaterialInventoryCheckSaveDto dto) {
        // Validation has already run during binding. The tenant is applied afterwards and replaces
        // whatever value the body carried.
        dto.setTenantId(commonRequest.getTenant());
        SysMaterialInventoryCheckEntity entity = sysMaterialInventoryCheckService.sysMaterialInventoryCheckSave(dto);
        // The entity returned by the service is sent back as data, so the caller receives what the
        // service produced.
        return ResponseData.success(entity).msg("保存成功");
    }

    @GetMapping("/select")
    @ApiOperation("材料盘点主表-分页查询")
    @AntiRefresh
    public ResponseData sysMaterialInventoryCheckSelect(Page page, SysMaterialInventoryCheckDto dto) {
        // Both the Page and the filter DTO come from query parameters. The service's IPage of view
        // objects is wrapped unchanged.
        dto.setTenantId(commonRequest.getTenant());
        IPage<SysMaterialInventoryCheckVo> list =sysMaterialInventoryCheckService.sysMaterialInventoryCheckSelect(page,dto);
        return ResponseData.success(list);
    }



    @RequestMapping("/update")
    @UserOptLogger(operation = "材料盘点主表模块")
    @ApiOperation("材料盘点主表-更新")
    public ResponseData sysMaterialInventoryCheckUpdate(@RequestBody @Valid SysMaterialInventoryCheckUpdateDto dto) {
        dto.setTenantId(commonRequest.getTenant());
            // The service result is ignored, and the reply holds only the fixed message.
            sysMaterialInventoryCheckService.sysMaterialInventoryCheckUpdate(dto) ;
        return ResponseData.success().msg("修改成功");
    }

    @RequestMapping("/update/status")
    @UserOptLogger(operation = "材料盘点主表模块")
    @ApiOperation("材料盘点主表-更新盘点状态")
    public ResponseData sysMaterialInventoryCheckUpdateStatus(@RequestBody @Valid SysMaterialInventoryCheckUpdateStatusDto dto) {
        dto.setTenantId(commonRequest.getTenant());
        // Unlike the plain update, the status change sends the resulting entity back to the
        // caller.
        SysMaterialInventoryCheckEntity entity = sysMaterialInventoryCheckService.sysMaterialInventoryCheckUpdateStatus(dto) ;
        return ResponseData.success(entity).msg("状态已更新");
    }

    @RequestMapping("/confirm")
    @UserOptLogger(operation = "材料盘点主表模块")
    @ApiOperation("材料盘点主表-确认当前盘点数据状态")
    public ResponseData sysMaterialInventoryCheckConfirm(@RequestBody SysEasyEntity et) {
        // SysEasyEntity supplies only the id. The tenant travels as a second argument instead of
        // being set on a DTO.
        sysMaterialInventoryCheckService.sysMaterialInventoryCheckConfirm(et.getId(),commonRequest.getTenant()) ;
        return ResponseData.success().msg("材料盘点状态已确认");
    }




    @RequestMapping("/delete")
    @ApiOperation("材料盘点主表-删除")
    public ResponseData sysMaterialInventoryCheckDelete(@RequestBody SysEasyEntity entity) {
        // Only the id from the body reaches the service, and this handler carries no
        // UserOptLogger.
        sysMaterialInventoryCheckService.sysMaterialInventoryCheckDelete(entity.getId()) ;
        return ResponseData.success().msg("删除成功");
    }



    /**
     * 材料盘点耗材查询
     */
    @GetMapping("/search")
    @ApiOperation("材料盘点-查询药品")
    @AntiRefresh
    public ResponseData sysMaterialInventoryCheckSearch(Page page, SysMaterialInventoryCheckDto dto) {
        // The check DTO acts as the filter, but the result is an IPage of SysMaterialInventoryVo,
        // meaning inventory rows rather than check records.
        dto.setTenantId(commonRequest.getTenant());
        IPage<SysMaterialInventoryVo> list =sysMaterialInventoryCheckService.sysMaterialInventoryCheckSearch(page,dto);
        return ResponseData.success(list);
    }

}
