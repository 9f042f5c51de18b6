/*
 * Links treatment items to charge items: it exports and lists links for many treatment ids, and it
 * deletes links by one treatment id, by many treatment ids, or by ids.
 */
package com.eltavel.sys.data.repository;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.eltavel.sys.api.model.treatmentItem.SysTreatmentChargeEntity;
import com.eltavel.sys.api.vo.treatmentItem.ExportTreatmentCharge;
import com.eltavel.sys.api.vo.treatmentItem.SysTreatmentChargeVo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 处置项目与收费项目关系 数据处理层
 *
 */
public interface SysTreatmentChargeMapper extends BaseMapper<SysTreatmentChargeEntity> {

    /**
     * The parameter is named treatmentItemList in Java, but the statement sees it as treatmentIds.
     */
    List<ExportTreatmentCharge> selectExportList(@Param("treatmentIds")List<Integer> treatmentItemList);

    /**
     * 删除处置项目与收费关系
     *
     * @param treatmentId 处置项目ID
     * @return 删除结果
     */
    int deleteByTreatmentId(@Param("treatmentId") Integer treatmentId);

    /**
     * 查询处置项目与收费关系列表
     *
     * @param asList 处置项目IDS
     * @return 结果
     */
    List<SysTreatmentChargeVo> selectListByTreatmentIds(@Param("treatmentIds") List<Integer> asList);

    /**
     * Both bulk deletes take an unannotated Integer array; this one matches treatment ids, while
     * deleteByIds below matches plain ids.
     */
    int deleteByTreatmentIds(Integer[] ids);

    int deleteByIds(Integer[] ids);
}
