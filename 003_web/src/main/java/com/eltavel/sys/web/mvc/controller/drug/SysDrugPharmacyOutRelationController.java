/*
 * Serves endpoints under /syDrug/pharmacy/outRelation that keep a relation table for drugs of an
 * outside pharmacy. Select, delete and export replace a blank warehouse with the drug room id from
 * CommonRequest. Save and prescription-order lookup pass the request through unchanged. No handler
 * in this controller sets a tenant id. All persistence and querying happen in
 * SysDrugPharmacyOutRelationService.
 */
package com.eltavel.sys.web.mvc.controller.drug;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.SysEasyEntity;
import com.eltavel.sys.api.dto.outRelation.SysDrugPharmacyOutRelationDto;
import com.eltavel.sys.api.dto.outRelation.SysDrugPharmacyOutRelationSaveDto;
import com.eltavel.sys.api.util.ResponseData;
import com.eltavel.sys.api.util.StringUtils;
import com.eltavel.sys.api.vo.drug.SysDrugPharmacyOutRelationVo;
import com.eltavel.sys.web.mvc.utils.CommonRequest;
import com.eltavel.sys.web.service.SysDrugPharmacyOutRelationService;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 药房出库-院外药品关系
 */
@RestController
@RequestMapping("/syDrug/pharmacy/outRelation")
public class SysDrugPharmacyOutRelationController {

    /**
     * Every handler delegates here, and save and prescriptionOrderSelect return what it produces.
     */
    @Autowired
    private SysDrugPharmacyOutRelationService sysDrugPharmacyOutRelationService;

    /**
     * Used here only for the default drug room id.
     */
    @Autowired
    private CommonRequest commonRequest;

    /**
     * 院外药房药品关系表-保存
     *
     * @param dto 药品关系数据
     * @return 保存结果
     */
    @RequestMapping("/save")
    @ApiOperation(value = "院外药房药品关系表-保存")
    public ResponseData sysDrugPharmacyOutRelationSave(@RequestBody @Valid List<SysDrugPharmacyOutRelationSaveDto> dto) {
        // The whole validated list is saved in one service call, which returns a list of relation
        // views.
        List<SysDrugPharmacyOutRelationVo> list = sysDrugPharmacyOutRelationService.sysDrugPharmacyOutRelationSave(dto);
        // MyBatis-Plus CollectionUtils.isEmpty treats null as empty, so a null or empty result
        // falls through to the plain save response. One or more entries are returned to the caller
        // as data instead.
        if(!CollectionUtils.isEmpty(list)){
            return ResponseData.success(list);
        }
        return ResponseData.success().save();
    }

    /**
     * 院外药房药品关系表-分页查询
     *
     * @param page
     * @param dto
     */
    @GetMapping("/select")
    @ApiOperation("院外药房药品关系表-分页查询")
    public ResponseData sysDrugPharmacyOutRelationSelect(Page page, SysDrugPharmacyOutRelationDto dto) {
        // Without a warehouse, the paged select is limited to the drug room from CommonRequest.
        if(StringUtils.isBlank(dto.getWarehouse())){
            dto.setWarehouse(commonRequest.getDrugRoomId());
        }
        IPage<SysDrugPharmacyOutRelationVo> list = sysDrugPharmacyOutRelationService.sysDrugPharmacyOutRelationSelect(page, dto);
        return ResponseData.success(list);
    }

    /**
     * 院外药房药品关系表-删除
     *
     * @param entity
     */
    @RequestMapping("/delete")
    @ApiOperation(value = "院外药房药品关系表-删除")
    public ResponseData sysDrugPharmacyOutRelationDelete( @RequestBody SysEasyEntity entity) {
        // The delete is scoped to the entity's warehouse, with the drug room as the default when
        // it is blank.
        if(StringUtils.isBlank(entity.getWarehouse())){
            entity.setWarehouse(commonRequest.getDrugRoomId());
        }
        sysDrugPharmacyOutRelationService.sysDrugPharmacyOutRelationDelete(entity);
        return ResponseData.success().delete();
    }

    /**
     * 药房出库院外药品关系-导出
     * @param response
     * @param page
     * @param dto
     */
    @GetMapping("/export")
    @ApiOperation("院外药房药品关系表-导出")
    public void sysDrugPharmacyOutRelationExport(HttpServletResponse response, Page page, SysDrugPharmacyOutRelationDto dto) {
        // Export uses the same warehouse default as select, so the exported rows match the paged
        // list.
        if(StringUtils.isBlank(dto.getWarehouse())){
            dto.setWarehouse(commonRequest.getDrugRoomId());
        }
        sysDrugPharmacyOutRelationService.sysDrugPharmacyOutRelationExport(response, page, dto);
    }

    /**
     * 处方订单查询
     *
     * @param dto 药品关系数据 ，分页传值
     */
    @PostMapping("/prescriptionOrderSelect")
    @ApiOperation(value = "院外药房药品关系表-处方订单查询")
    public ResponseData prescriptionOrderSelect(@RequestBody SysDrugPharmacyOutRelationDto dto) {
        // Paging values travel inside the DTO, and the service's ResponseData is returned as it
        // is, without defaults applied here.
        return sysDrugPharmacyOutRelationService.prescriptionOrderSelect(dto);
    }
}
