/*
 * Exposes save, select, update and delete endpoints under /sysMaterial/inventoryQcQm for material
 * opening and closing stock records. Each handler passes its input to the injected service and
 * wraps the outcome in ResponseData. Save, select and update first overwrite the tenant id with
 * the value from CommonRequest. Select is a GET that binds its filter from query parameters, while
 * the other handlers read a JSON body.
 */
package com.eltavel.sys.web.mvc.controller.material;

import com.eltavel.sys.api.annotation.AntiRefresh;
import com.eltavel.sys.api.annotation.UserOptLogger;
import com.eltavel.sys.api.dto.material.inventoryStratEnd.SysMaterialInventoryQcQmDto;
import com.eltavel.sys.api.dto.material.inventoryStratEnd.SysMaterialInventoryQcQmSaveDto;
import com.eltavel.sys.api.dto.material.inventoryStratEnd.SysMaterialInventoryQcQmUpdateDto;
import com.eltavel.sys.api.model.material.SysMaterialInventoryQcQmEntity;
import com.eltavel.sys.api.util.ResponseData;
import com.eltavel.sys.api.vo.material.SysMaterialInventoryQcQmVo;
import com.eltavel.sys.web.mvc.utils.CommonRequest;
import com.eltavel.sys.web.service.SysMaterialInventoryQcQmService;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * (SysMaterialInventoryQcQm)表控制层
 */
@RestController
@RequestMapping("/sysMaterial/inventoryQcQm")
public class SysMaterialInventoryQcQmController {
    /*** 服务对象*/
    @Autowired
    private SysMaterialInventoryQcQmService sysMaterialInventoryQcQmService;
    /**
     * Source of the tenant id written into the save, select and update DTOs.
     */
    @Autowired
    private CommonRequest commonRequest;

    /**
     * 添加数据
     *
     * @param sysMaterialInventoryQcQmSaveDto 实体对象
     * @return 保存结果
     */
    @RequestMapping("/save")
    @UserOptLogger(operation = "材料期初期末模块")
    @ApiOperation(value = "添加材料期初期末")
    public ResponseData sysMaterialInventoryQcQmSave(@RequestBody @Valid SysMaterialInventoryQcQmSaveDto sysMaterialInventoryQcQmSaveDto) {
        // @Valid has already passed the body at this point, so the tenant id set here is never
        // validated.
        sysMaterialInventoryQcQmSaveDto.setTenantId(commonRequest.getTenant());
        // The service gets the same DTO instance, now carrying the tenant id.
        this.sysMaterialInventoryQcQmService.sysMaterialInventoryQcQmSave(sysMaterialInventoryQcQmSaveDto);
        return ResponseData.success().msg("保存成功");
    }

    /**
     * 查询数据
     *
     * @param sysMaterialInventoryQcQmDto 查询实体
     * @return 查询结果
     */
    @GetMapping("/select")
    @ApiOperation(value = "查询材料期初期末")
    @AntiRefresh
    public ResponseData sysMaterialInventoryQcQmSelect(SysMaterialInventoryQcQmDto sysMaterialInventoryQcQmDto) {
        // The DTO comes from query parameters because there is no @RequestBody. Any tenantId
        // parameter supplied by the caller is replaced here.
        sysMaterialInventoryQcQmDto.setTenantId(commonRequest.getTenant());
        // Returns the complete matching list in one response, since this endpoint takes no paging
        // input.
        List<SysMaterialInventoryQcQmVo> vo = sysMaterialInventoryQcQmService.sysMaterialInventoryQcQmSelect(sysMaterialInventoryQcQmDto);
        return ResponseData.success(vo);
    }

    /**
     * 修改数据
     *
     * @param sysMaterialInventoryQcQmUpdateDto 实体对象
     * @return 修改结果
     */
    @RequestMapping("/update")
    @UserOptLogger(operation = "材料期初期末模块")
    @ApiOperation(value = "更新材料期初期末")
    public ResponseData sysMaterialInventoryQcQmUpdate(@RequestBody @Valid SysMaterialInventoryQcQmUpdateDto sysMaterialInventoryQcQmUpdateDto) {
        // Sets the tenant after validation of the update body and before the service call.
        sysMaterialInventoryQcQmUpdateDto.setTenantId(commonRequest.getTenant());
        this.sysMaterialInventoryQcQmService.sysMaterialInventoryQcQmUpdate(sysMaterialInventoryQcQmUpdateDto);
        return ResponseData.success().msg("修改成功");
    }

    /**
     * 根据条件删除数据
     *
     * @param sysMaterialInventoryQcQmEntity 删除条件
     * @return 删除结果
     */
    @RequestMapping("/delete")
    @ApiOperation(value = "删除材料期初期末")
    public ResponseData sysMaterialInventoryQcQmDelete(@RequestBody @Valid SysMaterialInventoryQcQmEntity sysMaterialInventoryQcQmEntity) {
        // No tenant id is written into the entity. It is passed to the service just as bound and
        // validated from the body, and it acts as the condition for the delete.
        this.sysMaterialInventoryQcQmService.sysMaterialInventoryQcQmDelete(sysMaterialInventoryQcQmEntity);
        return ResponseData.success().msg("删除成功");
    }
}
