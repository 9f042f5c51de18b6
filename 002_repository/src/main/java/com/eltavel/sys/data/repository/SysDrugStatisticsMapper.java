/*
 * MyBatis-Plus mapper for drug statistics entities. Besides the inherited CRUD, it offers one
 * parameterless list query.
 */
package com.eltavel.sys.data.repository;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.eltavel.sys.api.model.drug.SysDrugStatisticsEntity;

import java.util.List;

/**
* (SysDrugStatistics)表数据库访问层
*/
public interface SysDrugStatisticsMapper extends BaseMapper<SysDrugStatisticsEntity> {

    List<SysDrugStatisticsEntity> selectDrugInfo();
}
