/*
 * Offers read-only material-inventory queries: a paged stock list, an export of that list, paged
 * in/out movement detail, and paged batch detail. Each GET endpoint binds Page and a DTO from
 * query parameters and overwrites the DTO's tenantId with the caller's tenant from CommonRequest.
 * It then hands off to SysMaterialInventorySimpleService and wraps the IPage result in
 * ResponseData. The export differs: the service writes to the response itself.
 */
package com.eltavel.sys.web.mvc.controller.material;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.annotation.AntiRefresh;
import com.eltavel.sys.api.dto.drug.drugPharmacy.SysDrugPharmacyDto;
import com.eltavel.sys.api.dto.material.inventory.SysMaterialInventoryDto;
import com.eltavel.sys.api.dto.material.inventorySimple.SysMaterialInventorySimpleDto;
import com.eltavel.sys.api.util.ResponseData;
import com.eltavel.sys.api.vo.material.SysMaterialInventorySimpleVo;
import com.eltavel.sys.api.vo.material.SysMaterialInventoryVo;
import com.eltavel.sys.web.mvc.utils.CommonRequest;
import com.eltavel.sys.web.service.SysMaterialInventorySimpleService;

import io.swagger.annotations.ApiOperation;

import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/sysMaterial/inventorySimple")
public class SysMaterialInventorySimpleController {

    @Autowired
    private SysMaterialInventorySimpleService sysMaterialInventorySimpleService;

    @Autowired
    private CommonRequest commonRequest;

    @GetMapping("/select")
    @ApiOperation(value = "查询材料库存")
    @AntiRefresh
    public ResponseData sysMaterialInventorySelect(Page page, SysMaterialInventorySimpleDto dto) {
        // This replaces any tenantId given as a query parameter, so a caller cannot read another
        // tenant's stock.
        dto.setTenantId(commonRequest.getTenant());
        IPage<SysMaterialInventorySimpleVo> list = sysMaterialInventorySimpleService.sysMaterialInventorySimpleSelect(page, dto);
        return ResponseData.success(list);
    }

    @GetMapping("/export")
    @ApiOperation(value = "查询材料库存")
    @AntiRefresh
    public ResponseData sysMaterialInventoryExport(HttpServletResponse response, Page page, SysMaterialInventorySimpleDto dto) {
        dto.setTenantId(commonRequest.getTenant());
        sysMaterialInventorySimpleService.sysMaterialInventoryExport(response, page, dto);
        // No body is returned because the service has already written to the response.
        return null;
    }

    /**
     * This takes SysMaterialInventoryDto, not the simple DTO used by select and export.
     */
    @GetMapping("/inOut/detail")
    @ApiOperation(value = "仓库进销存详情")
    @AntiRefresh
    public ResponseData sysMaterialInventoryInOutDetail(Page page, SysMaterialInventoryDto dto) {
        dto.setTenantId(commonRequest.getTenant());
        IPage<SysMaterialInventoryVo> list = sysMaterialInventorySimpleService.sysMaterialInventoryInOutDetail(page, dto);
        return ResponseData.success(list);
    }

    @GetMapping("/batch/detail")
    @ApiOperation(value = "仓库批次详情")
    @AntiRefresh
    public ResponseData sysMaterialInventoryBatchDetail(Page page, SysDrugPharmacyDto dto) {
        dto.setTenantId(commonRequest.getTenant());
        IPage<SysMaterialInventoryVo> list =  sysMaterialInventorySimpleService.sysMaterialInventoryBatchDetail(page,dto);
        return ResponseData.success(list);
    }
}
