/*
 * Maps create, query, update and delete for pharmacy-side drug records under
 * /sys/drugPharmacyOut/side, each handler passing the body straight to
 * SysDrugPharmacyOutSideService. No tenant or user is stamped in this controller, so any scoping
 * the body carries is all this layer supplies.
 */
package com.eltavel.sys.web.mvc.controller;

import com.eltavel.sys.api.dto.SysEasyEntity;
import com.eltavel.sys.api.model.SysDrugPharmacyOutSideEntity;
import com.eltavel.sys.api.util.ResponseData;
import com.eltavel.sys.web.service.SysDrugPharmacyOutSideService;

import java.util.List;

import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/sys/drugPharmacyOut/side")
public class SysDrugPharmacyOutSideController {

    /**
     * The only collaborator; the controller holds no other state.
     */
    @Autowired
    private SysDrugPharmacyOutSideService sysDrugPharmacyOutSideService;


    /**
     * 新增信息
     *
     * @param entity 入参
     * @return ResponseData
     */
    @RequestMapping(value = "/save")
    public ResponseData sysDrugPharmacyOutSideSave(@RequestBody SysEasyEntity entity) {
        // Takes the generic SysEasyEntity without validation, while the other three handlers
        // validate SysDrugPharmacyOutSideEntity.
        this.sysDrugPharmacyOutSideService.sysDrugPharmacyOutSideSave(entity);
        // Success goes back through the response's save() variant; no record is returned.
        return ResponseData.success().save();
    }

    /**
     * 查询信息
     *
     * @param entity 入参
     * @return ResponseData
     */
    @RequestMapping(value = "/select")
    public ResponseData sysDrugPharmacyOutSideSelect(@RequestBody @Valid SysDrugPharmacyOutSideEntity entity) {
        // The same entity type serves as the filter, and @Valid applies its constraints even to a
        // query.
        List<SysDrugPharmacyOutSideEntity> list = this.sysDrugPharmacyOutSideService.sysDrugPharmacyOutSideSelect(entity);
        return ResponseData.success(list);
    }

    /**
     * 修改信息
     *
     * @param entity 入参
     * @return ResponseData
     */
    @RequestMapping(value = "/update")
    public ResponseData sysDrugPharmacyOutSideUpdate(@RequestBody @Valid SysDrugPharmacyOutSideEntity entity) {
        this.sysDrugPharmacyOutSideService.sysDrugPharmacyOutSideUpdate(entity);
        // The update() variant mirrors save() and carries no data.
        return ResponseData.success().update();
    }

    /**
     * 删除功能
     *
     * @param entity 入参
     * @return ResponseData
     */
    @RequestMapping(value = "/delete")
    public ResponseData sysDrugPharmacyOutSideDelete(@RequestBody @Valid SysDrugPharmacyOutSideEntity entity) {
        this.sysDrugPharmacyOutSideService.sysDrugPharmacyOutSideDelete(entity);
        // The delete() variant likewise returns no data.
        return ResponseData.success().delete();
    }

}
