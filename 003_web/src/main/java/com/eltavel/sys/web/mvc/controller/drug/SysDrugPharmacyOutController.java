/*
 * Serves the REST endpoints for pharmacy outbound orders and the stock lookups used while
 * prescribing and dispensing. Most handlers first write the tenant from CommonRequest onto the
 * incoming object. If the request leaves the warehouse blank, they also fill in the drug room id
 * from CommonRequest, then hand everything to SysDrugPharmacyOutService and wrap the result in
 * ResponseData. GET handlers bind Page and the DTO from query parameters. The POST search handlers
 * build their Page from the size and current values carried in the JSON body.
 */
package com.eltavel.sys.web.mvc.controller.drug;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.annotation.AntiRefresh;
import com.eltavel.sys.api.annotation.UserOptLogger;
import com.eltavel.sys.api.dto.SysEasyEntity;
import com.eltavel.sys.api.dto.drug.drugPharmacSimple.SysDrugPharmacySimpleDto;
import com.eltavel.sys.api.dto.drug.drugPharmacyOut.SysDrugPharmacyOutDto;
import com.eltavel.sys.api.dto.drug.drugPharmacyOut.SysDrugPharmacyOutSaveDto;
import com.eltavel.sys.api.dto.drug.drugPharmacyOut.SysDrugPharmacyOutUpdateDto;
import com.eltavel.sys.api.dto.drug.drugPharmacyOut.SysDrugPharmacyOutUpdateStatusDto;
import com.eltavel.sys.api.model.drug.pharmacy.SysDrugPharmacyOutEntity;
import com.eltavel.sys.api.util.ResponseData;
import com.eltavel.sys.api.util.StringUtils;
import com.eltavel.sys.api.vo.drug.SysDrugPharmacyOutVo;
import com.eltavel.sys.api.vo.drug.SysDrugPharmacySimpleVo;
import com.eltavel.sys.web.mvc.utils.CommonRequest;
import com.eltavel.sys.web.service.SysDrugPharmacyOutService;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 药房出库-Controller
 *
 **/
@RestController
@RequestMapping("/sysDrug/pharmacyOut")
public class SysDrugPharmacyOutController {
    /**
     * Used only by the confirm endpoint, to record which outbound order dispensing starts for.
     */
    private static final Logger log = LoggerFactory.getLogger(SysDrugPharmacyOutController.class);
    /**
     * Every handler delegates its query or write to this service; the controller itself only fills
     * in request-scoped defaults.
     */
    @Autowired
    private SysDrugPharmacyOutService sysDrugPharmacyOutService;

    /**
     * Source of the tenant id and of the default drug room id that stands in for a missing
     * warehouse.
     */
    @Autowired
    private CommonRequest commonRequest;

    /**
     * Stock lookup used while a prescription is being written, paged by the Page bound from query
     * parameters.
     */
    @ApiOperation("开立处方时，查询药品库存列表信息")
    @GetMapping("/searchForPresc")
    public ResponseData searchForPresc(Page page, SysDrugPharmacySimpleDto dto) {
        // The tenant is always overwritten, so any tenant id sent by the caller is replaced before
        // the query.
        dto.setTenantId(commonRequest.getTenant());
        // StrUtil.isEmpty only tests for null or zero length, so a whitespace-only warehouse is
        // passed on as given rather than replaced.
        if (StrUtil.isEmpty(dto.getWarehouse())) {
            dto.setWarehouse(commonRequest.getDrugRoomId());
        }
        return ResponseData.success(sysDrugPharmacyOutService.searchForPresc(page, dto));
    }
    /**
     * 药房出库-新增
     *
     * @param dto 出库新增对象实体
     * @return 出库数据
     */

    @RequestMapping("/save")
    @UserOptLogger(operation = "药房出库模块")
    @ApiOperation("药房出库-新增")
    public ResponseData sysDrugPharmacyOutSave(@RequestBody @Valid SysDrugPharmacyOutSaveDto dto) {
        // Stamps the tenant and, when the outbound warehouse is blank, defaults it to the drug
        // room so the new order belongs to a warehouse.
        dto.setTenantId(commonRequest.getTenant());
        if (StringUtils.isBlank(dto.getOutboundWarehouse())){
            dto.setOutboundWarehouse(commonRequest.getDrugRoomId());
        }
        SysDrugPharmacyOutEntity entity = sysDrugPharmacyOutService.sysDrugPharmacyOutSave(dto);
        // The saved entity returned by the service is sent back to the caller inside the save
        // response.
        return ResponseData.success(entity).save();
    }

    /**
     * 药房出库-分页查询
     *
     * @param page
     * @param dto  出库信息
     * @return 出库分页集合
     */
    @GetMapping("/select")
    @ApiOperation("药房出库-分页查询")
    @AntiRefresh
    public ResponseData sysDrugPharmacyOutSelect(Page page, SysDrugPharmacyOutDto dto) {
        // Same tenant and outbound-warehouse defaults as save, so a list request without a
        // warehouse shows only the current drug room's orders.
        dto.setTenantId(commonRequest.getTenant());
        if (StringUtils.isBlank(dto.getOutboundWarehouse())){
            dto.setOutboundWarehouse(commonRequest.getDrugRoomId());
        }
        IPage<SysDrugPharmacyOutVo> list = sysDrugPharmacyOutService.sysDrugPharmacyOutSelect(page, dto);
        return ResponseData.success(list);
    }

    /**
     * 药房出库-根据处方查询出库单
     *
     * @param dto 出库信息
     * @return 出库单信息
     */
    @RequestMapping("/select/byPrescriptionId")
    @ApiOperation("药房出库-分页查询")
    public ResponseData sysDrugPharmacyOutSelectByPrescriptionId(@RequestBody SysEasyEntity dto) {
        // Only the tenant is stamped here; no warehouse default is applied before the by-id
        // lookup.
        dto.setTenantId(commonRequest.getTenant());
        SysDrugPharmacyOutVo vo = sysDrugPharmacyOutService.sysDrugPharmacyOutSelectById(dto);
        return ResponseData.success(vo);
    }

    /**
     * 药房出库-更新
     *
     * @param dto 出库信息
     * @return 出库信息对象
     */
    @RequestMapping("/update")
    @UserOptLogger(operation = "药房出库模块")
    @ApiOperation("药房出库-更新")
    public ResponseData sysDrugPharmacyOutUpdate(@RequestBody @Valid SysDrugPharmacyOutUpdateDto dto) {
        // Update applies the same defaults as save; the response carries no data, only the update
        // result.
        dto.setTenantId(commonRequest.getTenant());
        if (StringUtils.isBlank(dto.getOutboundWarehouse())){
            dto.setOutboundWarehouse(commonRequest.getDrugRoomId());
        }
        sysDrugPharmacyOutService.sysDrugPharmacyOutUpdate(dto);
        return ResponseData.success().update();
    }

    /**
     * 药房出库-更新状态
     *
     * @param dto 出库信息
     * @return 出库信息对象
     */
    @RequestMapping("/update/status")
    @UserOptLogger(operation = "更新药房状态")
    @ApiOperation("药房出库-更新药房状态")
    public ResponseData sysDrugPharmacyOutUpdateStatus(@RequestBody @Valid SysDrugPharmacyOutUpdateStatusDto dto) {
        // Status changes get the same tenant and warehouse defaults as a full update before the
        // service applies them.
        dto.setTenantId(commonRequest.getTenant());
        if (StringUtils.isBlank(dto.getOutboundWarehouse())){
            dto.setOutboundWarehouse(commonRequest.getDrugRoomId());
        }
        sysDrugPharmacyOutService.sysDrugPharmacyOutUpdateStatus(dto);
        return ResponseData.success().update();
    }

    /**
     * 确认发药
     */
    @RequestMapping("/confirm")
    @UserOptLogger(operation = "药房发药操作")
    @ApiOperation("确认当前出库状态")
    public ResponseData sysDrugPharmacyOutConfirm(@RequestBody SysEasyEntity entity) {
        // Logs the order id and the calling method type before the service runs, so each
        // dispensing attempt can be traced.
        log.info("========== 开始发药：出库单号：{}-方法来源-{}", entity.getId(), entity.getMethodType());
        // The tenant goes in as a separate argument rather than on the entity, and the service's
        // ResponseData is returned unchanged, so the service alone decides success or failure.
        return sysDrugPharmacyOutService.sysDrugPharmacyOutConfirm(entity,commonRequest.getTenant());
    }

    @RequestMapping("/back")
    @UserOptLogger(operation = "药房退药操作")
    @ApiOperation("药房退药")
    public ResponseData sysDrugPharmacyOutBackDrug(@RequestBody SysEasyEntity entity) {
        // The order id is passed alongside the whole entity; if the service returns without
        // throwing, the caller always gets the fixed returned-drug message.
        sysDrugPharmacyOutService.sysDrugPharmacyOutBackDrug(entity.getId(), commonRequest.getTenant(), entity);
        return ResponseData.success().msg("药品已退回");
    }

    /**
     * 药房出库-删除
     *
     * @param ids id
     * @return 出库数据
     */
    @RequestMapping("/delete")
    @ApiOperation("药房出库-删除")
    public ResponseData sysDrugPharmacyOutDelete(@RequestBody String[] ids) {
        // The id array from the request body is passed to the service as it arrived.
        sysDrugPharmacyOutService.sysDrugPharmacyOutDelete(ids);
        return ResponseData.success().delete();
    }

    /**
     * 药房出库-删除
     *
     * @param entity id
     * @return 出库数据
     */
    @RequestMapping("/delete/byPrescriptionId")
    @ApiOperation("药房出库-删除")
    @UserOptLogger(operation = "药房出库根据处方删除出库单")
    public ResponseData sysDrugPharmacyOutDeleteByPrescriptionId(@RequestBody SysEasyEntity entity) {
        // Deleting by prescription uses the entity's warehouse field, not an outbound-warehouse
        // field, for the drug room default.
        entity.setTenantId(commonRequest.getTenant());
        if (StringUtils.isBlank(entity.getWarehouse())){
            entity.setWarehouse(commonRequest.getDrugRoomId());
        }
        sysDrugPharmacyOutService.sysDrugPharmacyOutDeleteByPrescriptionId(entity);
        return ResponseData.success();
    }

    /**
     * 药房出库-列表查询
     *
     * @param dto 药品类型信息
     * @return 列表
     */
    @GetMapping("/search")
    @ApiOperation("药房出库-列表查询")
    public ResponseData sysDrugPharmacyOutSearch(Page page, SysDrugPharmacySimpleDto dto) {
        // Paged stock search, with Page taken from query parameters and the same tenant and
        // warehouse defaults as the prescribing lookup.
        dto.setTenantId(commonRequest.getTenant());
        if (StringUtils.isBlank(dto.getWarehouse())){
            dto.setWarehouse(commonRequest.getDrugRoomId());
        }
        IPage<SysDrugPharmacySimpleVo> list = sysDrugPharmacyOutService.sysDrugPharmacyOutSearch(page, dto);
        return ResponseData.success(list);
    }

    /**
     * 药房出库-列表查询
     *
     * @param dto 药品类型信息
     * @return 列表
     */
    @ApiOperation("外部调用查询药品库存列表信息")
    @PostMapping("/withoutSearch")
    @AntiRefresh
    public ResponseData withoutSearch(@RequestBody SysDrugPharmacySimpleDto dto) {
        //分页查询参数
        Page page = new Page();
        // The page size and current page come from the body, because a JSON POST does not bind a
        // separate Page argument.
        page.setSize(dto.getSize());
        page.setCurrent(dto.getCurrent());
        // Calls the same service search as the search endpoint, but tenant and warehouse are taken
        // only from the body as sent.
        IPage<SysDrugPharmacySimpleVo> list = sysDrugPharmacyOutService.sysDrugPharmacyOutSearch(page, dto);
        return ResponseData.success(list);
    }

    /**
     * 药房出库-列表查询
     *
     * @param dto 药品类型信息
     * @return 列表
     */
    @ApiOperation("药房出库-列表查询-无分页")
    @PostMapping("/sdkSearch")
    @AntiRefresh(time = 1, number = 10)
    public ResponseData sysDrugPharmacyOutList(@RequestBody SysDrugPharmacySimpleDto dto) {
        // Unpaged variant: the service returns the whole matching list, after tenant and warehouse
        // defaults are applied.
        dto.setTenantId(commonRequest.getTenant());
        if (StringUtils.isBlank(dto.getWarehouse())){
            dto.setWarehouse(commonRequest.getDrugRoomId());
        }
        List<SysDrugPharmacySimpleVo> list = sysDrugPharmacyOutService.sysDrugPharmacyOutList(dto);
        return ResponseData.success(list);
    }
    /**
     * 药房出库-列表查询
     *
     * @param dto 药品类型信息
     * @return 列表
     */
    @ApiOperation("药房出库-列表查询-分页")
    @PostMapping("/sdkPageSearch")
    @AntiRefresh(time = 1, number = 10)
    public ResponseData sysDrugPharmacyOutPageList(@RequestBody SysDrugPharmacySimpleDto dto) {
        // Paged variant of sdkSearch with the same defaults, but calling the service's separate
        // page-list method.
        dto.setTenantId(commonRequest.getTenant());
        if (StringUtils.isBlank(dto.getWarehouse())){
            dto.setWarehouse(commonRequest.getDrugRoomId());
        }
        //分页查询参数
        Page page = new Page();
        // The Page is built from the body's size and current values, in the same way as in
        // withoutSearch.
        page.setSize(dto.getSize());
        page.setCurrent(dto.getCurrent());
        IPage<SysDrugPharmacySimpleVo> list = sysDrugPharmacyOutService.sysDrugPharmacyOutPageList(page,dto);
        return ResponseData.success(list);
    }

    /**
     * 通过药品id,订单id查询批号，货架号
     */
    @ApiOperation("通过药品id,订单id查询批号，货架号")
    @PostMapping("/numberSearch")
    @AntiRefresh(time = 1, number = 10)
    public ResponseData sysDrugNumberSearch(@RequestBody SysDrugPharmacySimpleDto dto) {
        // Only the tenant is set; no warehouse default is applied to this batch-number and shelf
        // lookup.
        dto.setTenantId(commonRequest.getTenant());
        List<SysDrugPharmacySimpleVo> list = sysDrugPharmacyOutService.numberSearch(dto);
        return ResponseData.success(list);
    }
    /**
     * 仓库批次详情
     *
     * @param entity 药品类型信息
     * @return 列表
     */
    @RequestMapping("/search/byIds")
    @ApiOperation("仓库批次详情")
    public ResponseData sysDrugPharmacyOutSearchByIds(@RequestBody SysEasyEntity entity) {
        // Batch details for the ids in the entity, scoped to the tenant and defaulting the
        // warehouse to the drug room.
        entity.setTenantId(commonRequest.getTenant());
        if (StringUtils.isBlank(entity.getWarehouse())){
            entity.setWarehouse(commonRequest.getDrugRoomId());
        }
        List<SysDrugPharmacySimpleVo> list = sysDrugPharmacyOutService.sysDrugPharmacyOutSearchByIds(entity);
        return ResponseData.success(list);
    }

    /**
     * 药房出库-导出
     * @param response
     * @param page
     * @param dto
     */
    @ApiOperation(value = "导出Excel", httpMethod = "GET", notes = "导出Excel")
    @GetMapping("/export")
    public void sysDrugPharmacyOutExport(HttpServletResponse response, Page page, SysDrugPharmacyOutDto dto) {
        // Export applies the same filters and defaults as the paged select, so the file matches
        // what the list view shows.
        dto.setTenantId(commonRequest.getTenant());
        if (StringUtils.isBlank(dto.getOutboundWarehouse())){
            dto.setOutboundWarehouse(commonRequest.getDrugRoomId());
        }
        // The service writes the export straight to the servlet response, which is why this
        // handler returns nothing.
        sysDrugPharmacyOutService.sysDrugPharmacyOutExport(response, page, dto);
    }
}
