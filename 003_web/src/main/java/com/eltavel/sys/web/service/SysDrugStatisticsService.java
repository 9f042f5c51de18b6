/*
 * Declares one parameterless query that returns sales statistics as a list of
 * SysDrugStatisticsEntity rows.
 */
package com.eltavel.sys.web.service;

import com.eltavel.sys.api.model.drug.SysDrugStatisticsEntity;

import java.util.List;

public interface SysDrugStatisticsService {


    /**
     * 售卖数据查询
     * @return
     */
    List<SysDrugStatisticsEntity> selectDrugInfo();

}
