/*
 * Serves drug-store stock queries under /drugInventory: paged stock lists, an Excel export, batch
 * and access-record details, pharmacy-return lookups, whole-order outbound paging and a bulk
 * settings save. Every endpoint except settings overwrites the tenant ID on its bound query object
 * with the one from CommonRequest before calling a service, so a client-supplied tenantId is
 * ignored. The controller only binds parameters, stamps the tenant and wraps results in
 * ResponseData; all querying happens in the services.
 */
package com.eltavel.sys.web.mvc.controller.drug;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.annotation.AntiRefresh;
import com.eltavel.sys.api.annotation.UserOptLogger;
import com.eltavel.sys.api.dto.drug.SysDrugInventoryDto;
import com.eltavel.sys.api.dto.drug.SysDrugTogetherDto;
import com.eltavel.sys.api.model.drug.SysDrugPharmacyOutTempEntity;
import com.eltavel.sys.api.model.drug.inventory.SysDrugAccessEntity;
import com.eltavel.sys.api.model.drug.inventory.SysDrugBatchEntity;
import com.eltavel.sys.api.model.drug.inventory.SysDrugInventoryEntity;
import com.eltavel.sys.api.util.EasyExcelUtil;
import com.eltavel.sys.api.util.ResponseData;
import com.eltavel.sys.api.vo.drug.ExportDrugInventory;
import com.eltavel.sys.web.mvc.utils.CommonRequest;
import com.eltavel.sys.web.service.SysDrugAccessService;
import com.eltavel.sys.web.service.SysDrugBatchService;
import com.eltavel.sys.web.service.SysDrugInventoryService;
import com.eltavel.sys.web.service.SysDrugTogetherService;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

import lombok.RequiredArgsConstructor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/drugInventory")
@RequiredArgsConstructor
public class SysDrugInventoryController {

    private static Logger logger = LoggerFactory.getLogger(SysDrugInventoryController.class);

    private final SysDrugInventoryService drugInventoryService;
    private final CommonRequest commonRequest;
    private final SysDrugBatchService drugBatchService;
    private final SysDrugAccessService sysDrugAccessService;
    private final SysDrugTogetherService drugTogetherService;


    @ApiOperation(value = "分页", httpMethod = "GET", notes = "分页")
    @GetMapping("/pageList")
    @AntiRefresh
    public ResponseData pageList(Page page, SysDrugInventoryDto dto) {
        // Overwrites any client-sent tenantId before the service builds the page.
        Integer tenantId = commonRequest.getTenant();
        dto.setTenantId(tenantId);
        return ResponseData.success(drugInventoryService.pageList(page,dto));
    }

    @GetMapping("/exportDrugInventory")
    @AntiRefresh
    public void exportDrugInventory(HttpServletResponse response, Page page, SysDrugInventoryDto dto) {
        Integer tenantId = commonRequest.getTenant();
        dto.setTenantId(tenantId);
        // The export list is built from the DTO filters in one call, so it holds every matching
        // row rather than one page.
        List<ExportDrugInventory> exportList = drugInventoryService.exportDrugInventory(dto);
        String excelName = "库存管理";
        String sheetName = "库存管理";

        // exportList fills the sheet, and the empty ExportDrugInventory passed alongside it has
        // the row type's class.
        EasyExcelUtil.exportExcelSheet(response, excelName, sheetName,
                new ExportDrugInventory(), exportList,null);
    }

    @PostMapping("/settings")
    @UserOptLogger(operation = "药库库存设置")
    @ApiOperation(value = "settings", httpMethod = "POST", notes = "settings")
    public ResponseData settings(@RequestBody  List<SysDrugInventoryEntity> entityList) {
        // MyBatis-Plus saveOrUpdateBatch inserts or updates each entity depending on its ID.
        // Entities keep whatever tenantId the client sent, since no tenant is stamped here.
        drugInventoryService.saveOrUpdateBatch(entityList);
        return ResponseData.success().msg("设置成功");
    }

    @GetMapping("/batchDetails")
    @ApiOperation(value = "批次详情", httpMethod = "GET", notes = "批次详情")
    @AntiRefresh
    public ResponseData batchDetails(Page page, SysDrugBatchEntity entity) {
        // The batch entity doubles as the filter object, so its tenant is forced to the caller's
        // before querying.
        Integer tenantId = commonRequest.getTenant();
        entity.setTenantId(tenantId);
        return ResponseData.success(drugBatchService.batchDetails(page,entity));
    }

    @GetMapping("/access")
    @ApiOperation(value = "进销存详情", httpMethod = "GET", notes = "进销存详情")
    @AntiRefresh
    public ResponseData access(Page page, SysDrugAccessEntity entity) {
        Integer tenantId = commonRequest.getTenant();
        entity.setTenantId(tenantId);
        // Access records are filtered by the bound entity's fields plus the stamped tenant, and
        // paged by the service.
        return ResponseData.success(sysDrugAccessService.access(page,entity));
    }

    @GetMapping("/refund")
    @ApiOperation(value = "进销存详情", httpMethod = "GET", notes = "进销存详情")
    @AntiRefresh
    public ResponseData refund(SysDrugPharmacyOutTempEntity entity) {
        Integer tenantId = commonRequest.getTenant();
        entity.setTenantId(tenantId);


        return ResponseData.success(sysDrugAccessService.refund(entity));
    }

    @GetMapping("/wholeOrder")
    @ApiOperation(value = "药房退药库 整单展示", httpMethod = "GET", notes = "药房退药库 整单展示")
    @AntiRefresh
    public ResponseData wholeOrder(Page<SysDrugPharmacyOutTempEntity> page, SysDrugPharmacyOutTempEntity entity) {
        Integer tenantId = commonRequest.getTenant();
        entity.setTenantId(tenantId);
        return ResponseData.success(sysDrugAccessService.wholeOrder(page,entity));
    }

    @ApiOperation(value = "药库整单出库表分页", httpMethod = "GET", notes = "药库整单出库表分页")
    @GetMapping("/pageTogether")
    @AntiRefresh
    public ResponseData pageTogether(Page page, SysDrugTogetherDto dto) {
        Integer tenantId = commonRequest.getTenant();
        dto.setTenantId(tenantId);
        // Delegates to the together service with the tenant-stamped DTO for paged whole-order
        // outbound rows.
        return ResponseData.success(drugTogetherService.pageTogether(page,dto));
    }

}
