/*
 * Provides save, select, update and delete endpoints under /sysMaterial/inventoryOutPrescription
 * for stock-out detail rows. Each handler passes its body to the injected service and wraps the
 * result in ResponseData. Save, select and update overwrite the DTO's tenant id with the value
 * from CommonRequest before delegating. Delete accepts a raw JSON array of ids and sends it on
 * without any tenant id.
 */
package com.eltavel.sys.web.mvc.controller.material;

import com.eltavel.sys.api.annotation.AntiRefresh;
import com.eltavel.sys.api.annotation.UserOptLogger;
import com.eltavel.sys.api.dto.material.inventoryOutPrescrip.SysMaterialInventoryOutPrescriptionDto;
import com.eltavel.sys.api.dto.material.inventoryOutPrescrip.SysMaterialInventoryOutPrescriptionSaveDto;
import com.eltavel.sys.api.dto.material.inventoryOutPrescrip.SysMaterialInventoryOutPrescriptionUpdateDto;
import com.eltavel.sys.api.util.ResponseData;
import com.eltavel.sys.api.vo.material.SysMaterialInventoryOutPrescriptionVo;
import com.eltavel.sys.web.mvc.utils.CommonRequest;
import com.eltavel.sys.web.service.SysMaterialInventoryOutPrescriptionService;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * (SysMaterialInventoryOutPrescription)表控制层
 *
 */
@RestController
@RequestMapping("/sysMaterial/inventoryOutPrescription")
public class SysMaterialInventoryOutPrescriptionController {
    /**
     * 服务对象
     */
    @Autowired
    private SysMaterialInventoryOutPrescriptionService sysMaterialInventoryOutPrescriptionService;
    /**
     * Supplies the tenant id that save, select and update write into their DTOs.
     */
    @Autowired
    private CommonRequest commonRequest;

    /**
     * 新增数据
     *
     * @param sysMaterialInventoryOutPrescriptionSaveDto 实体类
     * @return 新增结果
     */
    @RequestMapping("/save")
    @UserOptLogger(operation = "材料出库附表管理模块")
    @ApiOperation(value = "新增材料出库附表")
    public ResponseData sysMaterialInventoryOutPrescriptionSave(@RequestBody @Valid SysMaterialInventoryOutPrescriptionSaveDto sysMaterialInventoryOutPrescriptionSaveDto) {
        // Runs after @Valid has checked the body, so this value is not part of that validation.
        sysMaterialInventoryOutPrescriptionSaveDto.setTenantId(commonRequest.getTenant());
        // The same DTO instance, now carrying the tenant id, is what the service receives.
        this.sysMaterialInventoryOutPrescriptionService.sysMaterialInventoryOutPrescriptionSave(sysMaterialInventoryOutPrescriptionSaveDto);
        return ResponseData.success().msg("保存成功");
    }

    /**
     * 查询数据
     *
     * @param sysMaterialInventoryOutPrescriptionDto 查询条件
     * @return 查询结果
     */
    @RequestMapping("/select")
    @ApiOperation(value = "分页查询材料出库附表")
    @AntiRefresh
    public ResponseData sysMaterialInventoryOutPrescriptionSelect(@RequestBody SysMaterialInventoryOutPrescriptionDto sysMaterialInventoryOutPrescriptionDto) {
        // This handler takes no Page argument and the body has no @Valid, so the filter DTO
        // reaches the service unchecked apart from the tenant overwrite.
        sysMaterialInventoryOutPrescriptionDto.setTenantId(commonRequest.getTenant());
        // The service returns a plain List rather than a page object, and the full list is sent
        // back in the response.
        List<SysMaterialInventoryOutPrescriptionVo> list = this.sysMaterialInventoryOutPrescriptionService.
                sysMaterialInventoryOutPrescriptionSelect(sysMaterialInventoryOutPrescriptionDto);
        return ResponseData.success(list);
    }

    /**
     * 修改数据
     *
     * @param sysMaterialInventoryOutPrescriptionUpdateDto 实体类
     * @return 修改结果
     */
    @RequestMapping("/update")
    @UserOptLogger(operation = "材料出库附表管理模块")
    @ApiOperation(value = "更新材料出库附表")
    public ResponseData sysMaterialInventoryOutPrescriptionUpdate(@RequestBody @Valid SysMaterialInventoryOutPrescriptionUpdateDto sysMaterialInventoryOutPrescriptionUpdateDto) {
        // The tenant is written after validation of the update body and before delegation.
        sysMaterialInventoryOutPrescriptionUpdateDto.setTenantId(commonRequest.getTenant());
        this.sysMaterialInventoryOutPrescriptionService.sysMaterialInventoryOutPrescriptionUpdate(sysMaterialInventoryOutPrescriptionUpdateDto);
        return ResponseData.success().msg("修改成功");
    }

    /**
     * 删除数据
     *
     * @param ids 主键集合
     * @return 删除结果
     */
    @RequestMapping("/delete")
    @ApiOperation(value = "删除材料出库附表")
    public ResponseData sysMaterialInventoryOutPrescriptionDelete(@RequestBody String[] ids) {
        // The body is a bare JSON array of ids such as ["a","b"], and the whole array is passed to
        // the service at once.
        this.sysMaterialInventoryOutPrescriptionService.sysMaterialInventoryOutPrescriptionDelete(ids);
        return ResponseData.success().msg("删除成功");
    }
}
