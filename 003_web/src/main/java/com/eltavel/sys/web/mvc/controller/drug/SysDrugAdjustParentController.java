/*
 * Manages price-adjustment headers under /sysDrugAdjust/parent: save, paged query, update, delete
 * by id array, and a search across drugs and materials. Save, select, update and search stamp the
 * caller's tenant onto the incoming DTO before calling SysDrugAdjustParentService, replacing any
 * tenant the client sent. Delete passes the id array as received. Results are wrapped in
 * ResponseData, and paged queries return the service's IPage directly.
 */
package com.eltavel.sys.web.mvc.controller.drug;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.annotation.AntiRefresh;
import com.eltavel.sys.api.annotation.UserOptLogger;
import com.eltavel.sys.api.dto.drug.adjust.SysDrugAdjustParentDto;
import com.eltavel.sys.api.dto.drug.adjust.SysDrugAdjustParentSaveDto;
import com.eltavel.sys.api.dto.drug.adjust.SysDrugAdjustParentUpdateDto;
import com.eltavel.sys.api.dto.drug.adjust.SysDrugAdjustSearchDto;
import com.eltavel.sys.api.util.ResponseData;
import com.eltavel.sys.api.vo.drug.SysDrugAdjustParentVo;
import com.eltavel.sys.api.vo.drug.SysDrugSearchVo;
import com.eltavel.sys.web.mvc.utils.CommonRequest;
import com.eltavel.sys.web.service.SysDrugAdjustParentService;

import io.swagger.annotations.ApiOperation;

import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/sysDrugAdjust/parent")
public class SysDrugAdjustParentController {
    @Autowired
    private SysDrugAdjustParentService sysDrugAdjustParentService;

    @Autowired
    private CommonRequest commonRequest;

    @RequestMapping("/save")
    @UserOptLogger(operation = "药品调价模块")
    @ApiOperation("药品调价目录-新增")
    public ResponseData sysDrugAdjustParentSave(@RequestBody  @Valid SysDrugAdjustParentSaveDto sysDrugAdjust) {
        // @Valid has already run during argument binding, so this tenant assignment happens after
        // validation of the body.
        sysDrugAdjust.setTenantId(commonRequest.getTenant());
        sysDrugAdjustParentService.sysDrugAdjustParentSave(sysDrugAdjust);
        return ResponseData.success().save();
    }

    @GetMapping("/select")
    @ApiOperation("药品调价目录-分页查询")
    @AntiRefresh
    public ResponseData sysDrugAdjustParentSelect(Page page, SysDrugAdjustParentDto sysDrugAdjustParentDto) {
        sysDrugAdjustParentDto.setTenantId(commonRequest.getTenant());
        IPage<SysDrugAdjustParentVo> list = sysDrugAdjustParentService.sysDrugAdjustParentSelect(page,sysDrugAdjustParentDto);
        return ResponseData.success(list);
    }

    @RequestMapping("/update")
    @ApiOperation("药品调价目录-更新")
    public ResponseData sysDrugAdjustParentUpdate(@RequestBody @Valid SysDrugAdjustParentUpdateDto sysDrugAdjust) {
        sysDrugAdjust.setTenantId(commonRequest.getTenant());
        sysDrugAdjustParentService.sysDrugAdjustParentUpdate(sysDrugAdjust);
        return ResponseData.success().update();
    }

    @RequestMapping("/delete")
    @ApiOperation("药品调价目录-删除")
    public ResponseData sysDrugAdjustParentDelete(@RequestBody String[] ids) {
        sysDrugAdjustParentService.sysDrugAdjustParentDelete(ids);
        return ResponseData.success().delete();
    }

    @GetMapping("/search")
    @ApiOperation("查询中西药以及材料列表")
    public ResponseData sysDrugAdjustParentSearch(Page p, SysDrugAdjustSearchDto searchDto) {
        // The tenant is stamped before the search so both drug and material results come from the
        // caller's tenant.
        searchDto.setTenantId(commonRequest.getTenant());
        SysDrugSearchVo sysDrugSearchVo = sysDrugAdjustParentService.sysDrugAdjustParentSearch(p,searchDto);

        // Picks one result. The drug page wins whenever it has records; for example, 3 drugs and 5
        // materials return only the drugs. The material page is used only when the drug page is
        // null or has no records.
        if (null != sysDrugSearchVo.getDrugVoList() && !CollectionUtils.isEmpty(sysDrugSearchVo.getDrugVoList().getRecords())) {
            return ResponseData.success(sysDrugSearchVo.getDrugVoList());
        }
        if (null != sysDrugSearchVo.getMaterialVoList() && !CollectionUtils.isEmpty(sysDrugSearchVo.getMaterialVoList().getRecords())) {
            return ResponseData.success(sysDrugSearchVo.getMaterialVoList());
        }
        // Neither page has records, so the response carries no data at all rather than an empty
        // page.
        return ResponseData.success();
    }

}
