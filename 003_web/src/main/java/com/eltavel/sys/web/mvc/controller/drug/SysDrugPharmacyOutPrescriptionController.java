/*
 * Serves the endpoints for the prescription sub-table attached to pharmacy outbound orders. Save,
 * update and select set the tenant from CommonRequest before calling
 * SysDrugPharmacyOutPrescriptionService. Only select also replaces a blank warehouse with the drug
 * room id. Delete passes the request's id array straight through.
 */
package com.eltavel.sys.web.mvc.controller.drug;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.annotation.AntiRefresh;
import com.eltavel.sys.api.annotation.UserOptLogger;
import com.eltavel.sys.api.dto.drug.drugPharmacyOutPrescip.SysDrugPharmacyOutPrescriptionDto;
import com.eltavel.sys.api.dto.drug.drugPharmacyOutPrescip.SysDrugPharmacyOutPrescriptionSaveDto;
import com.eltavel.sys.api.dto.drug.drugPharmacyOutPrescip.SysDrugPharmacyOutPrescriptionUpdateDto;
import com.eltavel.sys.api.util.ResponseData;
import com.eltavel.sys.api.util.StringUtils;
import com.eltavel.sys.api.vo.drug.SysDrugPharmacyOutPrescriptionVo;
import com.eltavel.sys.web.mvc.utils.CommonRequest;
import com.eltavel.sys.web.service.SysDrugPharmacyOutPrescriptionService;

import io.swagger.annotations.ApiOperation;

import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 药房出库附表-Controller
 */
@RestController
@RequestMapping("/sysDrug/pharmacyOut/prescription")
public class SysDrugPharmacyOutPrescriptionController {
    /**
     * Every handler delegates its work here; the controller only adds tenant and warehouse
     * defaults.
     */
    @Autowired
    private SysDrugPharmacyOutPrescriptionService sysDrugPharmacyOutPrescriptionService;

    /**
     * Supplies the tenant id and the default drug room id for these handlers.
     */
    @Autowired
    private CommonRequest commonRequest;

    /**
     * 药房出库附表-新增
     *
     * @param dto 出库附表新增对象实体
     * @return 出库附表数据
     */
    @RequestMapping("/save")
    @UserOptLogger(operation = "药房出库附表模块")
    @ApiOperation("药房出库附表-新增")
    public ResponseData sysDrugPharmacyOutPrescriptionSave(@RequestBody @Valid SysDrugPharmacyOutPrescriptionSaveDto dto) {
        // Sub-table rows are saved under the caller's tenant; the response does not return the
        // saved data.
        dto.setTenantId(commonRequest.getTenant());
        sysDrugPharmacyOutPrescriptionService.sysDrugPharmacyOutPrescriptionSave(dto);
        return ResponseData.success().save();
    }

    /**
     * 药房出库附表-分页查询
     *
     * @param page
     * @param dto  出库字表信息
     * @return 出库字表分页集合
     */
    @GetMapping("/select")
    @ApiOperation("药房出库附表-分页查询")
    @AntiRefresh
    public ResponseData sysDrugPharmacyOutPrescriptionSelect(Page page, SysDrugPharmacyOutPrescriptionDto dto) {
        // Select is the only handler in this controller that defaults a blank warehouse, so
        // listing without one shows the drug room's rows.
        dto.setTenantId(commonRequest.getTenant());
        if(StringUtils.isBlank(dto.getWarehouse())){
            dto.setWarehouse(commonRequest.getDrugRoomId());
        }
        IPage<SysDrugPharmacyOutPrescriptionVo> list = sysDrugPharmacyOutPrescriptionService.sysDrugPharmacyOutPrescriptionSelect(page, dto);
        return ResponseData.success(list);
    }

    /**
     * 药房出库附表-更新
     *
     * @param dto 出库字表信息
     * @return 出库字表信息对象
     */
    @RequestMapping("/update")
    @UserOptLogger(operation = "药房出库附表模块")
    @ApiOperation("药房出库附表-更新")
    public ResponseData sysDrugPharmacyOutPrescriptionUpdate(@RequestBody @Valid SysDrugPharmacyOutPrescriptionUpdateDto dto) {
        // The tenant is overwritten before the update, so the update runs under the current tenant
        // whatever the client sent.
        dto.setTenantId(commonRequest.getTenant());
        sysDrugPharmacyOutPrescriptionService.sysDrugPharmacyOutPrescriptionUpdate(dto);
        return ResponseData.success().update();
    }

    /**
     * 药房出库附表-删除
     *
     * @param ids id
     * @return 出库字表数据
     */
    @RequestMapping("/delete")
    @ApiOperation("药房出库附表-删除")
    public ResponseData sysDrugPharmacyOutPrescriptionDelete(@RequestBody String[] ids) {
        // The ids are handed over as received from the body array.
        sysDrugPharmacyOutPrescriptionService.sysDrugPharmacyOutPrescriptionDelete(ids);
        return ResponseData.success().delete();
    }
}
