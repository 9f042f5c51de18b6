/*
 * Handles create, read, update and delete for single drug price-adjustment records, passing each
 * request to SysDrugAdjustService. Each response is a ResponseData whose message matches the
 * operation. The class has no class-level mapping, so each path is absolute under
 * /sys/drug/adjust.
 */
package com.eltavel.sys.web.mvc.controller.drug;

import com.eltavel.sys.api.annotation.AntiRefresh;
import com.eltavel.sys.api.dto.drug.adjust.SysDrugAdjustDto;
import com.eltavel.sys.api.model.drug.SysDrugAdjustEntity;
import com.eltavel.sys.api.util.ResponseData;
import com.eltavel.sys.api.vo.drug.SysDrugAdjustVo;
import com.eltavel.sys.web.mvc.utils.CommonRequest;
import com.eltavel.sys.web.service.SysDrugAdjustService;

import java.util.List;

import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class SysDrugAdjustController {

    @Autowired
    private SysDrugAdjustService sysDrugAdjustService;

    @Autowired
    private CommonRequest commonRequest;

    @RequestMapping("/sys/drug/adjust/save")
    public ResponseData sysDrugAdjustSave(@RequestBody @Valid SysDrugAdjustEntity sysDrugAdjust) {
        sysDrugAdjustService.sysDrugAdjustSave(sysDrugAdjust);
        return ResponseData.success().save();
    }

    @GetMapping("/sys/drug/adjust/select")
    @AntiRefresh
    public ResponseData sysDrugAdjustSelect(SysDrugAdjustDto sysDrugAdjustDto) {
        // Overwrites any tenant id the query string supplied with the caller's tenant, so the list
        // is limited to the current tenant.
        sysDrugAdjustDto.setTenantId(commonRequest.getTenant());
        List<SysDrugAdjustVo> list = sysDrugAdjustService.sysDrugAdjustSelect(sysDrugAdjustDto);
        return ResponseData.success(list);
    }

    @RequestMapping("/sys/drug/adjust/update")
    public ResponseData sysDrugAdjustUpdate(@RequestBody @Valid SysDrugAdjustEntity sysDrugAdjust) {
        sysDrugAdjustService.sysDrugAdjustUpdate(sysDrugAdjust);
        return ResponseData.success().update();
    }

    /**
     * Delete also takes a whole validated entity rather than an id, so the body must meet the
     * entity's validation constraints too.
     */
    @RequestMapping("/sys/drug/adjust/delete")
    public ResponseData sysDrugAdjustDelete(@RequestBody @Valid SysDrugAdjustEntity sysDrugAdjust) {
        sysDrugAdjustService.sysDrugAdjustDelete(sysDrugAdjust);
        return ResponseData.success().delete();
    }
}
