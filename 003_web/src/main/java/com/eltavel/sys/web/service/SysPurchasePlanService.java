/*
 * Purchase plan service on MyBatis-Plus IService. Plans are generated from a
 * GeneratePurchasePlanDto, then listed as pages of plans or of plan details, edited, deleted by id
 * array and exported.
 */
package com.eltavel.sys.web.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.eltavel.sys.api.dto.purchasePlan.GeneratePurchasePlanDto;
import com.eltavel.sys.api.dto.purchasePlan.SelectPurchasePlanDetailPageDto;
import com.eltavel.sys.api.dto.purchasePlan.SelectPurchasePlanPageDto;
import com.eltavel.sys.api.model.purchasePlan.SysPurchasePlanDetailEntity;
import com.eltavel.sys.api.model.purchasePlan.SysPurchasePlanEntity;

import javax.servlet.http.HttpServletResponse;

public interface SysPurchasePlanService extends IService<SysPurchasePlanEntity> {

    /**
     * The export reuses the detail paging DTO as its filter and writes into the given
     * HttpServletResponse instead of returning data.
     */
    void exportPurchasePlanList(HttpServletResponse response, SelectPurchasePlanDetailPageDto dto);

    void updatePlan(SysPurchasePlanEntity sysPurchasePlanEntity);

    void deletePlanList(Integer[] planIds);

    Page<SysPurchasePlanDetailEntity> selectPageDetailList(SelectPurchasePlanDetailPageDto dto);

    Page<SysPurchasePlanEntity> selectPageList(SelectPurchasePlanPageDto dto);

    void generatePurchasePlan(GeneratePurchasePlanDto dto);
}
