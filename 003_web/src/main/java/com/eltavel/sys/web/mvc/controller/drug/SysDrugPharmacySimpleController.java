/*
 * Serves the 库存数量 stock endpoints: save, update and delete, paged stock queries, in/out and batch
 * details, Excel export, and computed purchase-plan and effective-warning lists with their counts,
 * all delegated to SysDrugPharmacySimpleService. Most handlers first stamp the tenant from
 * CommonRequest onto the DTO. Where the client leaves the warehouse blank, they default it to the
 * caller's drug room. The Dual and Custom handlers bind from request parameters, record the
 * current user as creator and reject a blank drug id before calling the service, and the Custom
 * pair also forces a fixed warehouse id.
 */
package com.eltavel.sys.web.mvc.controller.drug;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.annotation.AntiRefresh;
import com.eltavel.sys.api.annotation.UserOptLogger;
import com.eltavel.sys.api.dto.drug.SysDrugComputerPurchasePlainDto;
import com.eltavel.sys.api.dto.drug.drugPharmacSimple.SysDrugPharmacySimpleDto;
import com.eltavel.sys.api.dto.drug.drugPharmacSimple.SysDrugPharmacySimpleSaveDto;
import com.eltavel.sys.api.dto.drug.drugPharmacSimple.SysDrugPharmacySimpleUpdateDto;
import com.eltavel.sys.api.dto.drug.drugPharmacy.SysDrugPharmacyDto;
import com.eltavel.sys.api.util.ResponseData;
import com.eltavel.sys.api.util.StringUtils;
import com.eltavel.sys.api.vo.drug.SysDrugComputerPurchasePlainVo;
import com.eltavel.sys.api.vo.drug.SysDrugEffectiveWarningVo;
import com.eltavel.sys.api.vo.drug.SysDrugPharmacySimpleVo;
import com.eltavel.sys.api.vo.drug.SysDrugPharmacyVo;
import com.eltavel.sys.web.mvc.utils.CommonRequest;
import com.eltavel.sys.web.service.SysDrugPharmacySimpleService;

import io.swagger.annotations.ApiOperation;

import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 库存数量(SysDrugPharmacySimple)表控制层
 */
@RestController
@RequestMapping("/sysDrugPharmacy/simple")
public class SysDrugPharmacySimpleController {

    /**
     * Performs the stock work for every handler. The ToDual and ToCustom handlers return its
     * ResponseData directly instead of building their own.
     */
    @Autowired
    private SysDrugPharmacySimpleService sysDrugPharmacySimpleService;

    /**
     * Per-request context that supplies the tenant, user id and drug room id used to fill the
     * DTOs.
     */
    @Autowired
    private CommonRequest commonRequest;

    /**
     * 库存数量-新增
     *
     * @return 执行状态
     */
    @RequestMapping("/save")
    @UserOptLogger(operation = "药房库存数量模块")
    @ApiOperation(value = "药房库存数量-新增")
    public ResponseData sysDrugPharmacySimpleSave(@RequestBody @Valid SysDrugPharmacySimpleSaveDto dto) {
        // The tenant is taken from the request context after @Valid has run, overriding any tenant
        // in the JSON body.
        Integer tenant = commonRequest.getTenant();
        dto.setTenantId(tenant);
        sysDrugPharmacySimpleService.sysDrugPharmacySimpleSave(dto);
        return ResponseData.success().save();
    }

    /**
     * 双通道直接提交
     */
    @RequestMapping("/saveToDual")
    @UserOptLogger(operation = "药房库存数量模块")
    @ApiOperation(value = "药房库存数量-新增")
    public ResponseData sysDrugPharmacySimpleSaveToDual(SysDrugPharmacySimpleSaveDto dto) {
        // Fields come from request parameters rather than a JSON body, so no bean validation runs
        // and the drug id is checked by hand below.
        Integer tenant = commonRequest.getTenant();
        dto.setTenantId(tenant);
        String drugsId = dto.getDrugsId();
        dto.setCreateId(commonRequest.getUserId());
        // When the drug id is blank, the handler returns an error response and never calls the
        // service. The tenant and creator already written onto the DTO are then discarded with it.
        if (StringUtils.isBlank(drugsId)) {
            return ResponseData.error("药品id不能为空");
        }
        // The service builds the response itself, so its success or error is passed back
        // unchanged.
        return sysDrugPharmacySimpleService.sysDrugPharmacySimpleSaveToDual(dto);
    }

    /**
     * Counterpart of saveToDual for removal, with the same tenant, creator and drug id handling;
     * the DelToDual service call then decides the response.
     */
    @RequestMapping("/delToDual")
    @UserOptLogger(operation = "药房库存数量模块")
    @ApiOperation(value = "药房库存数量-删除")
    public ResponseData sysDrugPharmacySimpleDelToDual(SysDrugPharmacySimpleSaveDto dto) {
        Integer tenant = commonRequest.getTenant();
        dto.setTenantId(tenant);
        String drugsId = dto.getDrugsId();
        dto.setCreateId(commonRequest.getUserId());
        if (StringUtils.isBlank(drugsId)) {
            return ResponseData.error("药品id不能为空");
        }
        return sysDrugPharmacySimpleService.sysDrugPharmacySimpleDelToDual(dto);
    }

    /**
     * Fills the DTO like saveToDual, but pins the warehouse to a fixed id that overrides any
     * warehouse parameter. It then goes through the same sysDrugPharmacySimpleSaveToDual service
     * method.
     */
    @RequestMapping("/saveToCustom")
    @UserOptLogger(operation = "药房库存数量模块")
    @ApiOperation(value = "药房库存数量-新增")
    public ResponseData sysDrugPharmacySimpleSaveToCustom(SysDrugPharmacySimpleSaveDto dto) {
        Integer tenant = commonRequest.getTenant();
        dto.setTenantId(tenant);
        String drugsId = dto.getDrugsId();
        dto.setCreateId(commonRequest.getUserId());
        dto.setWarehouse("2025021410061088294");
        if (StringUtils.isBlank(drugsId)) {
            return ResponseData.error("药品id不能为空");
        }
        return sysDrugPharmacySimpleService.sysDrugPharmacySimpleSaveToDual(dto);
    }

    /**
     * Uses the same fixed warehouse as saveToCustom and hands off to sysDrugPharmacySimpleDel, not
     * the DelToDual method that delToDual calls.
     */
    @RequestMapping("/delToCustom")
    @UserOptLogger(operation = "药房库存数量模块")
    @ApiOperation(value = "药房库存数量-删除")
    public ResponseData sysDrugPharmacySimpleDelToCustom(SysDrugPharmacySimpleSaveDto dto) {
        Integer tenant = commonRequest.getTenant();
        dto.setTenantId(tenant);
        String drugsId = dto.getDrugsId();
        dto.setCreateId(commonRequest.getUserId());
        dto.setWarehouse("2025021410061088294");
        if (StringUtils.isBlank(drugsId)) {
            return ResponseData.error("药品id不能为空");
        }
        return sysDrugPharmacySimpleService.sysDrugPharmacySimpleDel(dto);
    }

    /**
     * 库存数量-查询
     *
     * @return 执行状态
     */
    @GetMapping("/select")
    @ApiOperation(value = "药房库存数量-查询")
    @AntiRefresh
    public ResponseData sysDrugPharmacySimpleSelect(Page page, SysDrugPharmacySimpleDto dto) {
        // A blank warehouse falls back to the drug room of the current request, so the service is
        // asked about the caller's own room. A warehouse the client supplies is kept as is.
        Integer tenant = commonRequest.getTenant();
        dto.setTenantId(tenant);
        if (StringUtils.isBlank(dto.getWarehouse())){
            dto.setWarehouse(commonRequest.getDrugRoomId());
        }
        IPage<SysDrugPharmacySimpleVo> list;
        list = sysDrugPharmacySimpleService.sysDrugPharmacySimpleSelect(page, dto);
        return ResponseData.success(list);
    }

    /**
     * 库存数量-更新
     *
     * @return 执行状态
     */
    @RequestMapping("/update")
    @UserOptLogger(operation = "药房库存数量模块")
    @ApiOperation(value = "药房库存数量-更新")
    public ResponseData sysDrugPharmacySimpleUpdate(@RequestBody @Valid SysDrugPharmacySimpleUpdateDto dto) {
        Integer tenant = commonRequest.getTenant();
        dto.setTenantId(tenant);
        sysDrugPharmacySimpleService.sysDrugPharmacySimpleUpdate(dto);
        return ResponseData.success().update();
    }

    /**
     * 库存数量-删除
     *
     * @return 执行状态
     */
    @RequestMapping("/delete")
    @UserOptLogger(operation = "药房库存数量模块")
    @ApiOperation(value = "药房库存数量-删除")
    public ResponseData sysDrugPharmacySimpleDelete(@RequestBody String[] ids) {
        // The ids arrive as a bare JSON array, for example ["a","b"]. No tenant is applied before
        // the service deletes them.
        sysDrugPharmacySimpleService.sysDrugPharmacySimpleDelete(ids);
        return ResponseData.success().delete();
    }

    /**
     * 仓库进销存-详情
     *
     * @param page 分页数据
     * @param dto  参数
     * @return 执行状态
     */
    @GetMapping("/inOut/detail")
    @ApiOperation(value = "仓库进销存详情")
    @AntiRefresh
    public ResponseData sysMaterialInventoryInOutDetail(Page page, SysDrugPharmacyDto dto) {
        // Uses the same warehouse fallback as the stock query, then the service returns a page of
        // in/out detail rows.
        Integer tenant = commonRequest.getTenant();
        dto.setTenantId(tenant);
        if (StringUtils.isBlank(dto.getWarehouse())){
            dto.setWarehouse(commonRequest.getDrugRoomId());
        }
        IPage<SysDrugPharmacyVo> list;
        list = sysDrugPharmacySimpleService.sysDrugPharmacyInOutDetail(page, dto);
        return ResponseData.success(list);
    }

    /**
     * 仓库批次-详情
     *
     * @param page 分页数据
     * @param dto  参数
     * @return 执行状态
     */
    @GetMapping("/batch/detail")
    @ApiOperation(value = "仓库批次详情")
    @AntiRefresh
    public ResponseData sysMaterialInventoryBatchDetail(Page page, SysDrugPharmacyDto dto) {
        // The warehouse is not defaulted on the DTO here. Instead the drug room id goes to the
        // service as a separate argument, and the service decides how it combines with the DTO's
        // warehouse.
        Integer tenant = commonRequest.getTenant();
        dto.setTenantId(tenant);
        String drugRoomId = commonRequest.getDrugRoomId();
        IPage<SysDrugPharmacyVo> list = sysDrugPharmacySimpleService.sysDrugPharmacyBatchDetail(page, dto, drugRoomId);
        return ResponseData.success(list);
    }

    /**
     * 导出excel
     *
     * @param response 响应
     * @param page     分页
     * @param dto      入参
     */
    @GetMapping("/export")
    @ApiOperation(value = "导出Excel", httpMethod = "GET", notes = "导出Excel")
    public void sysDrugPharmacySimpleExport(HttpServletResponse response, Page page, SysDrugPharmacySimpleDto dto) {
        // Nothing is returned because the service writes the Excel output to the servlet response.
        // It also receives the Page, so the paging parameters reach the export.
        Integer tenant = commonRequest.getTenant();
        dto.setTenantId(tenant);
        if (StringUtils.isBlank(dto.getWarehouse())){
            dto.setWarehouse(commonRequest.getDrugRoomId());
        }
        sysDrugPharmacySimpleService.sysDrugPharmacySimpleExport(response,page,dto);
    }

    @GetMapping("/computer/purchase/plain")
    public ResponseData computerPurchasePlain(Page page, SysDrugComputerPurchasePlainDto dto) {
        Integer tenant = commonRequest.getTenant();
        dto.setTenantId(tenant);
        if (StringUtils.isBlank(dto.getWarehouse())){
            dto.setWarehouse(commonRequest.getDrugRoomId());
        }
        IPage<SysDrugComputerPurchasePlainVo> list = sysDrugPharmacySimpleService.computerPurchasePlain(page, dto);
        return ResponseData.success(list);
    }

    /**
     * Uses the same warehouse defaulting as the purchase plan and returns a page of
     * effective-warning rows.
     */
    @GetMapping("/computer/effective/warning")
    public ResponseData computerEffectiveWarning(Page page, SysDrugComputerPurchasePlainDto dto) {
        Integer tenant = commonRequest.getTenant();
        dto.setTenantId(tenant);
        if (StringUtils.isBlank(dto.getWarehouse())){
            dto.setWarehouse(commonRequest.getDrugRoomId());
        }
        IPage<SysDrugEffectiveWarningVo> list = sysDrugPharmacySimpleService.computerEffectiveWarning(page, dto);
        return ResponseData.success(list);
    }

    /**
     * Unlike the list endpoint, this count reads its filter from a JSON body. The integer total is
     * sent as a string, so 12 becomes "12".
     */
    @RequestMapping("/computer/purchase/plain/count")
    public ResponseData computerPurchasePlainCount(@RequestBody SysDrugComputerPurchasePlainDto dto) {
        Integer tenant = commonRequest.getTenant();
        dto.setTenantId(tenant);
        if (StringUtils.isBlank(dto.getWarehouse())){
            dto.setWarehouse(commonRequest.getDrugRoomId());
        }
        Integer total = sysDrugPharmacySimpleService.computerPurchasePlainCount(dto);
        return ResponseData.success(total.toString());
    }

    /**
     * Takes its filter from request parameters, unlike the purchase-plan count's JSON body. The
     * total is likewise sent as a string.
     */
    @RequestMapping("/computer/effective/warning/count")
    public ResponseData computerEffectiveWarningCount(SysDrugComputerPurchasePlainDto dto) {
        Integer tenant = commonRequest.getTenant();
        dto.setTenantId(tenant);
        if (StringUtils.isBlank(dto.getWarehouse())){
            dto.setWarehouse(commonRequest.getDrugRoomId());
        }
        Integer total = sysDrugPharmacySimpleService.computerEffectiveWarningCount(dto);
        return ResponseData.success(total.toString());
    }
}
