/*
 * Exposes save, select, update and delete endpoints under /sysMaterial/inventoryInPrescription for
 * stock-in detail rows. Each handler hands its request body to the injected service and wraps the
 * outcome in ResponseData. Save, select and update first overwrite the DTO's tenant id with the
 * value from CommonRequest, so any tenant id sent by the client is replaced. Delete forwards its
 * entity without that step.
 */
package com.eltavel.sys.web.mvc.controller.material;

import com.eltavel.sys.api.annotation.AntiRefresh;
import com.eltavel.sys.api.dto.material.inventoryInPrescrip.SysMaterialInventoryInPrescriptionDto;
import com.eltavel.sys.api.dto.material.inventoryInPrescrip.SysMaterialInventoryInPrescriptionSaveDto;
import com.eltavel.sys.api.dto.material.inventoryInPrescrip.SysMaterialInventoryInPrescriptionUpdateDto;
import com.eltavel.sys.api.model.material.SysMaterialInventoryInPrescriptionEntity;
import com.eltavel.sys.api.util.ResponseData;
import com.eltavel.sys.api.vo.material.SysMaterialInventoryInPrescriptionVo;
import com.eltavel.sys.web.mvc.utils.CommonRequest;
import com.eltavel.sys.web.service.SysMaterialInventoryInPrescriptionService;

import java.util.List;

import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 材料库管理入库附表表控制层
 */
@RestController
@RequestMapping("/sysMaterial/inventoryInPrescription")
public class SysMaterialInventoryInPrescriptionController {
    /**
     * 服务对象
     */
    @Autowired
    private SysMaterialInventoryInPrescriptionService sysMaterialInventoryInPrescriptionService;
    /**
     * Supplies the current tenant id. It is read on each call to save, select and update, just
     * before the service is invoked.
     */
    @Autowired
    private CommonRequest commonRequest;

    @RequestMapping("/save")
    public ResponseData sysMaterialInventoryInPrescriptionSave(@RequestBody SysMaterialInventoryInPrescriptionSaveDto sysMaterialInventoryInPrescriptionSaveDto) {
        // The tenant must be set before the service call because the same DTO object is passed on
        // unchanged.
        sysMaterialInventoryInPrescriptionSaveDto.setTenantId(commonRequest.getTenant());
        this.sysMaterialInventoryInPrescriptionService.sysMaterialInventoryInPrescriptionSave(sysMaterialInventoryInPrescriptionSaveDto);
        return ResponseData.success().msg("保存成功");
    }

    @RequestMapping("/select")
    @AntiRefresh
    public ResponseData sysMaterialInventoryInPrescriptionSelect(@RequestBody @Valid SysMaterialInventoryInPrescriptionDto sysMaterialInventoryInPrescriptionDto) {
        sysMaterialInventoryInPrescriptionDto.setTenantId(commonRequest.getTenant());
        // No paging input is taken, so the service returns the whole matching list in one
        // response.
        List<SysMaterialInventoryInPrescriptionVo> materialInventoryInPrescriptionVoList = sysMaterialInventoryInPrescriptionService.sysMaterialInventoryInPrescriptionSelect(sysMaterialInventoryInPrescriptionDto);
        return ResponseData.success(materialInventoryInPrescriptionVoList);

    }

    @RequestMapping("/update")
    public ResponseData sysMaterialInventoryInPrescriptionUpdate(@RequestBody @Valid SysMaterialInventoryInPrescriptionUpdateDto sysMaterialInventoryInPrescriptionUpdateDto) {
        // Validation of the body has already run by this point, so the tenant id written here is
        // not checked by @Valid.
        sysMaterialInventoryInPrescriptionUpdateDto.setTenantId(commonRequest.getTenant());
        this.sysMaterialInventoryInPrescriptionService.sysMaterialInventoryInPrescriptionUpdate(sysMaterialInventoryInPrescriptionUpdateDto);
        return ResponseData.success().msg("修改成功");
    }

    @RequestMapping("/delete")
    public ResponseData sysMaterialInventoryInPrescriptionDelete(@RequestBody @Valid SysMaterialInventoryInPrescriptionEntity inPrescriptionEntity) {
        this.sysMaterialInventoryInPrescriptionService.sysMaterialInventoryInPrescriptionDelete(inPrescriptionEntity);
        return ResponseData.success().msg("删除成功");

    }
}
