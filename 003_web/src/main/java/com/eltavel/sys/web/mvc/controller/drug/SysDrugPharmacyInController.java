/*
 * Exposes HTTP endpoints under /sysDrugPharmacy/in. Each one binds the request, adds caller
 * context taken from CommonRequest, and hands the result to SysDrugPharmacyInService. Save,
 * select, the three update handlers and export overwrite the DTO's tenant with
 * commonRequest.getTenant(). Save, select and export also fill a blank warehousing warehouse with
 * commonRequest.getDrugRoomId(). Confirm, detail and back pass the id and tenant to the service as
 * separate arguments, while delete passes only the ids. The only state kept between calls is the
 * two injected beans.
 */
package com.eltavel.sys.web.mvc.controller.drug;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.annotation.AntiRefresh;
import com.eltavel.sys.api.annotation.UserOptLogger;
import com.eltavel.sys.api.dto.SysEasyEntity;
import com.eltavel.sys.api.dto.drug.drugPharmacyIn.SysDrugPharmacyInDto;
import com.eltavel.sys.api.dto.drug.drugPharmacyIn.SysDrugPharmacyInSaveDto;
import com.eltavel.sys.api.dto.drug.drugPharmacyIn.SysDrugPharmacyInUpdateDto;
import com.eltavel.sys.api.dto.drug.drugPharmacyIn.SysDrugPharmacyInUpdateShelfNumberDto;
import com.eltavel.sys.api.dto.drug.drugPharmacyIn.SysDrugPharmacyInUpdateStatusDto;
import com.eltavel.sys.api.util.ResponseData;
import com.eltavel.sys.api.util.StringUtils;
import com.eltavel.sys.api.vo.drug.SysDrugPharmacyInPrescriptionVo;
import com.eltavel.sys.api.vo.drug.SysDrugPharmacyInVo;
import com.eltavel.sys.web.mvc.utils.CommonRequest;
import com.eltavel.sys.web.service.SysDrugPharmacyInService;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 药房入库表 前端控制器
 * </p>
 */
@RestController
@RequestMapping("/sysDrugPharmacy/in")
public class SysDrugPharmacyInController {

    /**
     * All business logic sits behind this service; every handler ends in a single call to it.
     */
    @Autowired
    private SysDrugPharmacyInService sysDrugPharmacyInService;

    /**
     * Source of the caller's tenant and default drug room, read inside each handler call that
     * needs them.
     */
    @Autowired
    private CommonRequest commonRequest;

    @RequestMapping("/save")
    @ApiOperation("药房入库表-新增")
    public ResponseData sysDrugPharmacyInSave(@RequestBody @Valid SysDrugPharmacyInSaveDto dto){
        // Setting the tenant here overwrites any tenantId sent in the JSON body.
        dto.setTenantId(commonRequest.getTenant());
        // Only a blank warehouse is defaulted and an explicit value is kept. For example,
        // warehousingWarehouse "A" stays "A", while an empty one becomes the current drug room id.
        if (StringUtils.isBlank(dto.getWarehousingWarehouse())) {
            dto.setWarehousingWarehouse(commonRequest.getDrugRoomId());
        }
        sysDrugPharmacyInService.sysDrugPharmacyInSave(dto);
        return ResponseData.success().save();
    }

    @GetMapping("/select")
    @ApiOperation("药房入库表-查询")
    @AntiRefresh
    public ResponseData sysDrugPharmacyInSelect(Page page, SysDrugPharmacyInDto dto){
        // Uses the same tenant and warehouse defaulting as save, so a query with no warehouse
        // parameter reaches the service filtered by the current drug room id.
        dto.setTenantId(commonRequest.getTenant());
        if (StringUtils.isBlank(dto.getWarehousingWarehouse())) {
            dto.setWarehousingWarehouse(commonRequest.getDrugRoomId());
        }
        IPage<SysDrugPharmacyInVo> list = sysDrugPharmacyInService.sysDrugPharmacyInSelect(page,dto);
        return ResponseData.success(list);
    }

    /**
     * Unlike save, no warehouse default is applied here; only the tenant is set before delegating.
     */
    @RequestMapping("/update")
    @UserOptLogger(operation = "药房入库模块")
    @ApiOperation("药房入库表-更新")
    public ResponseData sysDrugPharmacyInUpdate(@RequestBody @Valid SysDrugPharmacyInUpdateDto dto){
        dto.setTenantId(commonRequest.getTenant());
        sysDrugPharmacyInService.sysDrugPharmacyInUpdate(dto);
        return ResponseData.success().update();
    }

    @RequestMapping("/update/status")
    @UserOptLogger(operation = "药房入库模块")
    @ApiOperation("药房入库表-更新状态")
    public ResponseData sysDrugPharmacyInUpdateStatus(@RequestBody @Valid SysDrugPharmacyInUpdateStatusDto dto){
        dto.setTenantId(commonRequest.getTenant());
        sysDrugPharmacyInService.sysDrugPharmacyInUpdateStatus(dto);
        return ResponseData.success().update();
    }

    @RequestMapping("/update/shelfNumber")
    @UserOptLogger(operation = "药房入库模块")
    @ApiOperation("药房入库表-更新药品货架号")
    public ResponseData sysDrugPharmacyInUpdateShelfNumber(@RequestBody @Valid SysDrugPharmacyInUpdateShelfNumberDto dto){
        dto.setTenantId(commonRequest.getTenant());
        sysDrugPharmacyInService.sysDrugPharmacyInUpdateShelfNumber(dto);
        return ResponseData.success().update();
    }

    /**
     * Only the id of the SysEasyEntity body is used, and the tenant goes to the service as its own
     * argument rather than on the entity.
     */
    @RequestMapping("/confirm")
    @ApiOperation("药房入库表-确认入库")
    public ResponseData sysDrugPharmacyInConfirm(@RequestBody SysEasyEntity entity) {
        sysDrugPharmacyInService.sysDrugPharmacyInConfirm(entity.getId(), commonRequest.getTenant());
        return ResponseData.success().msg("入库单已确认");
    }

    /**
     * Takes the id from a JSON body rather than a query parameter and returns the service's
     * unpaged list.
     */
    @RequestMapping("/detail")
    @ApiOperation("药房入库表-入库详情")
    @AntiRefresh
    public ResponseData sysDrugPharmacyInDetail(@RequestBody SysEasyEntity entity) {
        List<SysDrugPharmacyInPrescriptionVo> list = sysDrugPharmacyInService.sysDrugPharmacyInDetail(entity.getId(), commonRequest.getTenant());
        return ResponseData.success(list);
    }

    /**
     * The body is a bare JSON array of id strings, for example ["1","2"], passed to the service
     * unchanged.
     */
    @RequestMapping("/delete")
    @ApiOperation("药房入库表-删除")
    public ResponseData sysDrugPharmacyInDelete(@RequestBody String[] ids) {
        sysDrugPharmacyInService.sysDrugPharmacyInDelete(ids);
        return ResponseData.success().delete();
    }

    /**
     * Unlike confirm, this passes the whole entity along with the tenant.
     */
    @RequestMapping("/back")
    @ApiOperation("药房入库表-退回药品")
    public ResponseData sysDrugPharmacyInBack(@RequestBody SysEasyEntity entity){
        sysDrugPharmacyInService.sysDrugPharmacyInBack(entity, commonRequest.getTenant());
        return ResponseData.success().msg("药品已退回");
    }
    /**
     * 导出Excel
     *
     * @param response 返回
     * @param page 分页
     * @param dto dto对象
     */
    @GetMapping("/export")
    @ApiOperation(value = "导出Excel", httpMethod = "GET", notes = "导出Excel")
    public void sysDrugPharmacyInExport(HttpServletResponse response, Page page, SysDrugPharmacyInDto dto){
        // Uses the same tenant and warehouse defaults as select, so an export built from the same
        // parameters gets the same filter values. The service writes to the response itself, which
        // is why this method returns nothing.
        dto.setTenantId(commonRequest.getTenant());
        if (StringUtils.isBlank(dto.getWarehousingWarehouse())) {
            dto.setWarehousingWarehouse(commonRequest.getDrugRoomId());
        }
        sysDrugPharmacyInService.sysDrugPharmacyInExport(response,page,dto);
    }
}
