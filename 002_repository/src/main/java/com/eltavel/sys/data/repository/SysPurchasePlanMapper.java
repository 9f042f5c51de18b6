/*
 * Mapper for purchase plan headers: a bulk delete by ids, a paged list, and a query that returns
 * GeneratePurchasePlanVo rows filtered by a GeneratePurchasePlanDto.
 */
package com.eltavel.sys.data.repository;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.purchasePlan.GeneratePurchasePlanDto;
import com.eltavel.sys.api.dto.purchasePlan.SelectPurchasePlanPageDto;
import com.eltavel.sys.api.model.purchasePlan.SysPurchasePlanEntity;
import com.eltavel.sys.api.vo.purchasePlan.GeneratePurchasePlanVo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SysPurchasePlanMapper extends BaseMapper<SysPurchasePlanEntity> {

    /**
     * The int result is the affected-row count from the delete statement; the unannotated ids
     * array is reached under the default array name MyBatis uses.
     */
    int deletePlanList(Integer[] ids);

    List<SysPurchasePlanEntity> selectPageList(@Param("page") Page page, @Param("dto") SelectPurchasePlanPageDto dto);

    /*
     * 生成采购计划信息
     * @return
     * */
    List<GeneratePurchasePlanVo> getPurchasePlanList(@Param("dto") GeneratePurchasePlanDto dto);
}
