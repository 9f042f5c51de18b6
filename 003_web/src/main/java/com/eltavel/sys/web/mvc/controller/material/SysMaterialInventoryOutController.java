/*
 * Handles stock-out header records under /sysMaterial/inventoryOut and delegates every action to
 * the out service. Save, select and update write the tenant id from CommonRequest into their DTO
 * before the call. Confirm and back pass that tenant id as a separate argument beside the record
 * id, while cancel, detail and delete pass only ids. Confirm, back, cancel and detail read a
 * single id from a SysEasyEntity body, and delete takes a raw JSON array of ids.
 */
package com.eltavel.sys.web.mvc.controller.material;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.annotation.AntiRefresh;
import com.eltavel.sys.api.annotation.UserOptLogger;
import com.eltavel.sys.api.dto.SysEasyEntity;
import com.eltavel.sys.api.dto.material.inventoryOut.SysMaterialInventoryOutDto;
import com.eltavel.sys.api.dto.material.inventoryOut.SysMaterialInventoryOutSaveDto;
import com.eltavel.sys.api.dto.material.inventoryOut.SysMaterialInventoryOutUpdateDto;
import com.eltavel.sys.api.model.material.SysMaterialInventoryOutEntity;
import com.eltavel.sys.api.model.material.SysMaterialInventoryOutPrescriptionEntity;
import com.eltavel.sys.api.util.ResponseData;
import com.eltavel.sys.api.vo.material.SysMaterialInventoryOutVo;
import com.eltavel.sys.web.mvc.utils.CommonRequest;
import com.eltavel.sys.web.service.SysMaterialInventoryOutService;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * (SysMaterialInventoryOut)表控制层
 *
 */
@RestController
@RequestMapping("/sysMaterial/inventoryOut")
public class SysMaterialInventoryOutController {
    /**
     * 服务对象
     */
    @Autowired
    private SysMaterialInventoryOutService sysMaterialInventoryOutService;
    /**
     * Source of the tenant id, used by save, select, update, confirm and back.
     */
    @Autowired
    private CommonRequest commonRequest;

    /**
     * 新增数据
     *
     * @param sysMaterialInventoryOutSaveDto 实体类
     * @return 新增结果
     */
    @RequestMapping("/save")
    @UserOptLogger(operation = "材料出库主表管理模块")
    @ApiOperation(value = "新增材料出库主表")
    public ResponseData<SysMaterialInventoryOutEntity> sysMaterialInventoryOutSave(@RequestBody @Valid SysMaterialInventoryOutSaveDto sysMaterialInventoryOutSaveDto) {
        // Runs after @Valid has checked the body, so the injected tenant id is never subject to
        // that validation.
        sysMaterialInventoryOutSaveDto.setTenantId(commonRequest.getTenant());
        SysMaterialInventoryOutEntity sysMaterialInventoryOutEntity = this.sysMaterialInventoryOutService.sysMaterialInventoryOutSave(sysMaterialInventoryOutSaveDto);
        // Unlike update, the entity returned by the service is sent back in the response together
        // with the message.
        return ResponseData.success(sysMaterialInventoryOutEntity).msg("保存成功");
    }

    /**
     * 查询数据
     *
     * @param sysMaterialInventoryOutDto 查询条件
     * @return 查询结果
     */
    @GetMapping("/select")
    @ApiOperation(value = "分页查询材料出库主表")
    @AntiRefresh
    public ResponseData sysMaterialInventoryOutSelect(Page page, SysMaterialInventoryOutDto sysMaterialInventoryOutDto) {
        sysMaterialInventoryOutDto.setTenantId(commonRequest.getTenant());
        // The IPage result carries the records of the requested page together with the paging
        // totals, and it is returned as is.
        IPage<SysMaterialInventoryOutVo> list = this.sysMaterialInventoryOutService.sysMaterialInventoryOutSelect(page, sysMaterialInventoryOutDto);
        return ResponseData.success(list);
    }

    /**
     * 修改数据
     *
     * @param sysMaterialInventoryOutUpdateDto 实体类
     * @return 修改结果
     */
    @RequestMapping("/update")
    @UserOptLogger(operation = "材料出库主表管理模块")
    @ApiOperation(value = "更新材料出库主表")
    public ResponseData sysMaterialInventoryOutUpdate(@RequestBody @Valid SysMaterialInventoryOutUpdateDto sysMaterialInventoryOutUpdateDto) {
        sysMaterialInventoryOutUpdateDto.setTenantId(commonRequest.getTenant());
        this.sysMaterialInventoryOutService.sysMaterialInventoryOutUpdate(sysMaterialInventoryOutUpdateDto);
        return ResponseData.success().msg("修改成功");
    }


    /**
     * 材料出库确认，（将当前的出库单变成已确认状态）
     *
     * @param easyEntity specific
     * @return 确认结果
     */
    @ApiOperation(value = "确认当前出库状态")
    @RequestMapping("/confirm")
    public ResponseData sysMaterialInventoryOutConfirm(@RequestBody SysEasyEntity easyEntity) {
        // Only the id is read from the body. The tenant is taken from the request context instead.
        String id = easyEntity.getId();
        // The id and tenant id are passed as two separate arguments rather than inside a DTO.
        sysMaterialInventoryOutService.sysMaterialInventoryOutConfirm(id, commonRequest.getTenant());
        return ResponseData.success().msg("材料出库单已确认");
    }


    /**
     * 材料退货（将当前的出库单变成退货状态）
     *
     * @param easyEntity specific
     * @return 退货结果
     */
    @ApiOperation(value = "材料退货操作做")
    @RequestMapping("/back")
    public ResponseData sysMaterialInventoryBack(@RequestBody SysEasyEntity easyEntity) {
        String id = easyEntity.getId();
        // Follows the same pattern as confirm: the record id comes from the body and the tenant id
        // from CommonRequest.
        sysMaterialInventoryOutService.sysMaterialInventoryBack(id, commonRequest.getTenant());
        return ResponseData.success().msg("退货已完成");
    }

    /**
     * 材料出库单作废，（将当前的出库单变成作废状态）
     *
     * @param easyEntity specific
     * @return 作废结果
     */
    @ApiOperation(value = "确认当前出库状态为作废")
    @RequestMapping("/cancel")
    public ResponseData sysMaterialInventoryOutCancel(@RequestBody SysEasyEntity easyEntity) {
        String id = easyEntity.getId();
        // Only the id is handed over here; no tenant id goes with it, unlike confirm and back.
        sysMaterialInventoryOutService.sysMaterialInventoryOutCancel(id);
        return ResponseData.success().msg("材料出库单已作废");
    }

    /**
     * 获取主表的详细信息，查询对应的附表，（材料出库单详情）
     *
     * @param easyEntity specific
     * @return list
     */
    @RequestMapping("/detail")
    @ApiOperation(value = "获取主表的详细信息")
    @AntiRefresh
    public ResponseData sysMaterialInventoryOutDetail(@RequestBody SysEasyEntity easyEntity) {
        // Looks up the detail rows belonging to the given header id. They are returned as entities
        // rather than VOs, with no tenant id passed.
        List<SysMaterialInventoryOutPrescriptionEntity> prescriptionEntityList = this.sysMaterialInventoryOutService.sysMaterialInventoryOutDetail(easyEntity.getId());
        return ResponseData.success(prescriptionEntityList);
    }

    /**
     * 删除数据
     *
     * @param id 主键集合
     * @return 删除结果
     */
    @RequestMapping("/delete")
    @ApiOperation(value = "删除材料出库主表")
    public ResponseData sysMaterialInventoryOutDelete(@RequestBody String[] id) {
        // The body is a bare JSON array such as ["a","b"], and the whole array goes to the service
        // in one call.
        this.sysMaterialInventoryOutService.sysMaterialInventoryOutDelete(id);
        return ResponseData.success().msg("删除成功");
    }
}
