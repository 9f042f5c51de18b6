/*
 * Manages detail rows of material inventory checks under /sysMaterial/inventoryCheckPrescription
 * with save, paged select, update and batch delete. Each endpoint is a thin delegate to
 * SysMaterialInventoryCheckPrescriptionService. Save, select and update set the tenant from
 * CommonRequest on their DTO, while delete forwards the id array alone. Save and update bodies are
 * bean-validated with @Valid before the handler body runs, and both are recorded through
 * UserOptLogger.
 */
package com.eltavel.sys.web.mvc.controller.material;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.annotation.AntiRefresh;
import com.eltavel.sys.api.annotation.UserOptLogger;
import com.eltavel.sys.api.dto.material.inventoryCheckPrescrip.SysMaterialInventoryCheckPrescriptionDto;
import com.eltavel.sys.api.dto.material.inventoryCheckPrescrip.SysMaterialInventoryCheckPrescriptionSaveDto;
import com.eltavel.sys.api.dto.material.inventoryCheckPrescrip.SysMaterialInventoryCheckPrescriptionUpdateDto;
import com.eltavel.sys.api.util.ResponseData;
import com.eltavel.sys.api.vo.material.SysMaterialInventoryCheckPrescriptionVo;
import com.eltavel.sys.web.mvc.utils.CommonRequest;
import com.eltavel.sys.web.service.SysMaterialInventoryCheckPrescriptionService;

import io.swagger.annotations.ApiOperation;

import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @description: 耗材盘点明细管理
 */
@RestController
@RequestMapping("/sysMaterial/inventoryCheckPrescription")
public class SysMaterialInventoryCheckPrescriptionController {

    @Autowired
    private SysMaterialInventoryCheckPrescriptionService sysMaterialInventoryCheckPrescriptionService;

    @Autowired
    private CommonRequest commonRequest;


    /**
     * This mapping names no HTTP method, so save, update and delete in this controller accept any
     * verb.
     */
    @RequestMapping("/save")
    @UserOptLogger(operation = "材料盘点附表模块")
    @ApiOperation("材料盘点附表-新增")
    public ResponseData sysMaterialInventoryCheckPrescriptionSave(@RequestBody @Valid SysMaterialInventoryCheckPrescriptionSaveDto dto) {
        dto.setTenantId(commonRequest.getTenant());
            // The service result is discarded, and the response holds only the fixed success
            // message.
            sysMaterialInventoryCheckPrescriptionService.sysMaterialInventoryCheckPrescriptionSave(dto) ;
        return ResponseData.success().msg("保存成功");
    }

    @GetMapping("/select")
    @ApiOperation("材料盘点附表-分页查询")
    @AntiRefresh
    public ResponseData sysMaterialInventoryCheckPrescriptionSelect(Page page, SysMaterialInventoryCheckPrescriptionDto dto) {
        // Query-string binding fills both the MyBatis-Plus Page (for example current and size) and
        // the filter DTO before the tenant is applied.
        dto.setTenantId(commonRequest.getTenant());
        IPage<SysMaterialInventoryCheckPrescriptionVo> list =sysMaterialInventoryCheckPrescriptionService.sysMaterialInventoryCheckPrescriptionSelect(page,dto);
        return ResponseData.success(list);
    }


    @RequestMapping("/update")
    @UserOptLogger(operation = "材料盘点附表模块")
    @ApiOperation("材料盘点附表-更新")
    public ResponseData sysMaterialInventoryCheckPrescriptionUpdate(@RequestBody @Valid SysMaterialInventoryCheckPrescriptionUpdateDto dto) {
        dto.setTenantId(commonRequest.getTenant());
            // The tenant overwrites the body value only after validation has passed.
            sysMaterialInventoryCheckPrescriptionService.sysMaterialInventoryCheckPrescriptionUpdate(dto) ;
        return ResponseData.success().msg("修改成功");
    }

    @RequestMapping("/delete")
    @ApiOperation("材料盘点附表-删除")
    public ResponseData sysMaterialInventoryCheckPrescriptionDelete(@RequestBody String[] ids) {
        // The ids come from a JSON array in the body, for example ["a","b"]. An empty array still
        // reaches the service and still gets the success message.
        sysMaterialInventoryCheckPrescriptionService.sysMaterialInventoryCheckPrescriptionDelete(ids) ;
        return ResponseData.success().msg("删除成功");
    }


}
