/*
 * Exposes HTTP endpoints for material stock-in orders: saving, paged listing, updating, deleting,
 * confirming, cancelling and listing an order's detail rows. Each handler hands the request data
 * straight to SysMaterialInventoryInService and wraps the outcome in ResponseData. Save, select
 * and update first write the tenant from CommonRequest into their DTO, while confirm and cancel
 * pass it to the service as a separate argument. Mappings declared with @RequestMapping alone
 * accept any HTTP method, whereas select is bound to GET.
 */
package com.eltavel.sys.web.mvc.controller.material;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.annotation.AntiRefresh;
import com.eltavel.sys.api.annotation.UserOptLogger;
import com.eltavel.sys.api.dto.SysEasyEntity;
import com.eltavel.sys.api.dto.material.inventoryIn.SysMaterialInventoryInDto;
import com.eltavel.sys.api.dto.material.inventoryIn.SysMaterialInventoryInSaveDto;
import com.eltavel.sys.api.dto.material.inventoryIn.SysMaterialInventoryInUpdateDto;
import com.eltavel.sys.api.model.material.SysMaterialInventoryInPrescriptionEntity;
import com.eltavel.sys.api.util.ResponseData;
import com.eltavel.sys.api.vo.material.SysMaterialInventoryInVo;
import com.eltavel.sys.web.mvc.utils.CommonRequest;
import com.eltavel.sys.web.service.SysMaterialInventoryInService;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * (SysMaterialInventoryIn)表控制层
 *
 */
@RestController
@RequestMapping("/sysMaterial/inventoryIn")
public class SysMaterialInventoryInController {
    /**
     * 服务对象
     */
    @Autowired
    private SysMaterialInventoryInService sysMaterialInventoryInService;
    /**
     * Source of the tenant value that handlers stamp onto DTOs or pass to the service, so the
     * client does not choose the tenant.
     */
    @Autowired
    private CommonRequest commonRequest;

    /**
     * 材料入库主表保存
     *
     * @param sysMaterialInventoryInSaveDto specific
     * @return 保存结果
     */
    @RequestMapping("/save")
    @UserOptLogger(operation = "材料库入库主附表模块")
    @ApiOperation(value = "材料库管理入库主表添加")
    public ResponseData sysMaterialInventoryInSave(@RequestBody @Valid SysMaterialInventoryInSaveDto sysMaterialInventoryInSaveDto) {
        // Runs after @Valid has checked the body and replaces any tenantId the client sent with
        // the one from CommonRequest.
        sysMaterialInventoryInSaveDto.setTenantId(commonRequest.getTenant());
        // An exception thrown by the service propagates out of the handler, so the success message
        // below is reached only after the save returns normally.
        this.sysMaterialInventoryInService.sysMaterialInventoryInSave(sysMaterialInventoryInSaveDto);
        return ResponseData.success().msg("保存成功");
    }

    /**
     * 材料库入库主表查询
     *
     * @param sysMaterialInventoryInDto specific
     * @return 分页结果
     */
    @GetMapping("/select")
    @ApiOperation(value = "材料库管理入库主表分页")
    @AntiRefresh
    public ResponseData sysMaterialInventoryInSelect(Page page, SysMaterialInventoryInDto sysMaterialInventoryInDto) {
        // Without @RequestBody, Spring fills both page and the DTO from query parameters; the
        // tenant is then overwritten here so the listing is filtered by the caller's tenant.
        sysMaterialInventoryInDto.setTenantId(commonRequest.getTenant());
        // The returned IPage carries the matching records for the requested page together with the
        // paging totals.
        IPage<SysMaterialInventoryInVo> list = this.sysMaterialInventoryInService.sysMaterialInventoryInSelect(page, sysMaterialInventoryInDto);
        // The page object itself becomes the response data.
        return ResponseData.success(list);
    }

    /**
     * 材料入库表修改
     *
     * @param sysMaterialInventoryInUpdateDto specific
     * @return 修改结果
     */
    @RequestMapping("/update")
    @UserOptLogger(operation = "材料库入库主附表模块")
    @ApiOperation(value = "材料库管理入库主表更新")
    public ResponseData sysMaterialInventoryInUpdate(@RequestBody @Valid SysMaterialInventoryInUpdateDto sysMaterialInventoryInUpdateDto) {
        // Same tenant overwrite as in save, applied after validation of the update body.
        sysMaterialInventoryInUpdateDto.setTenantId(commonRequest.getTenant());
        // As in save, the success message below is reached only when the update returns without an
        // exception.
        this.sysMaterialInventoryInService.sysMaterialInventoryInUpdate(sysMaterialInventoryInUpdateDto);
        return ResponseData.success().msg("修改成功");
    }

    /**
     * 材料管理入库表删除
     *
     * @param sysMaterialInventoryInDto specific
     * @return 删除结果
     */
    @RequestMapping("/delete")
    @ApiOperation(value = "材料库管理入库主表删除")
    public ResponseData sysMaterialInventoryInDelete(@RequestBody @Valid SysMaterialInventoryInDto sysMaterialInventoryInDto) {

        // The DTO is handed on exactly as bound from the JSON body.
        sysMaterialInventoryInService.sysMaterialInventoryInDelete(sysMaterialInventoryInDto);
        return ResponseData.success().msg("删除成功");
    }

    /**
     * 材料入库确认（将当前的入库单变成已确认状态）
     *
     * @param easyEntity specific
     * @return 确认结果
     */
    @ApiOperation(value = "确认当前入库状态")
    @RequestMapping("/confirm")
    public ResponseData sysMaterialInventoryInConfirm(@RequestBody SysEasyEntity easyEntity) {
        // Only the id is read from the body; other fields of SysEasyEntity are not used here.
        String id = easyEntity.getId();
        // The tenant is passed as its own argument rather than set on an object.
        sysMaterialInventoryInService.sysMaterialInventoryInConfirm(id, commonRequest.getTenant());
        return ResponseData.success().msg("材料入库单已确认");
    }

    /**
     * 材料入库作废（将当前的入库单变成作废状态）
     *
     * @param easyEntity specific
     * @return 作废结果
     */
    @ApiOperation(value = "确认当前入库状态为作废")
    @RequestMapping("/cancel")
    public ResponseData sysMaterialInventoryInCancel(@RequestBody SysEasyEntity easyEntity) {
        String id = easyEntity.getId();
        // Uses the same id-plus-tenant call shape as confirm, but leads to the cancelled state.
        sysMaterialInventoryInService.sysMaterialInventoryInCancel(id, commonRequest.getTenant());
        return ResponseData.success().msg("材料入库单已作废");
    }

    /**
     * 获取主表的详细信息，查询对应的附表
     *
     * @param easyEntity specific
     * @return list
     */
    @RequestMapping("/detail")
    @ApiOperation(value = "获取主表的详细信息")
    @AntiRefresh
    public ResponseData sysMaterialInventoryInDetail(@RequestBody SysEasyEntity easyEntity) {
        // The order is looked up by id alone, and its detail rows come back as a list rather than
        // a page.
        List<SysMaterialInventoryInPrescriptionEntity> inPrescriptionEntityList = sysMaterialInventoryInService.sysMaterialInventoryInDetail(easyEntity.getId());
        // The list is returned as the response data, with no paging applied.
        return ResponseData.success(inPrescriptionEntityList);
    }
}
