/*
 * Purchase plan detail lines: an export query and a paged list that share one dto type, plus a
 * bulk insert.
 */
package com.eltavel.sys.data.repository;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.purchasePlan.SelectPurchasePlanDetailPageDto;
import com.eltavel.sys.api.model.purchasePlan.SysPurchasePlanDetailEntity;
import com.eltavel.sys.api.vo.purchasePlan.ExportPurchaseDetailPlanVo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SysPurchasePlanDetailMapper extends BaseMapper<SysPurchasePlanDetailEntity> {

    /*
     * 导出采购计划信息
     * @return
     * */
    List<ExportPurchaseDetailPlanVo> exportPurchasePlanList(@Param("dto") SelectPurchasePlanDetailPageDto dto);

    /**
     * Takes the same dto type as the export; only this query is paged, through page, and its rows
     * return as a plain list.
     */
    List<SysPurchasePlanDetailEntity> selectPageList(@Param("page") Page page, @Param("dto") SelectPurchasePlanDetailPageDto dto);


    /**
     * Returns void, so no inserted-row count reaches the caller.
     */
    void insertList(@Param("list") List<SysPurchasePlanDetailEntity> list);
}
