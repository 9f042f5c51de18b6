package com.eltavel.sys.data.repository;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.eltavel.sys.api.model.drug.DrugSaleInfoEntity;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 差异销售明细
 */
public interface DrugSaleInfoMapper extends BaseMapper<DrugSaleInfoEntity> {
    /**
     * 按第三方编码及日期区间查询销售明细
     */
    List<DrugSaleInfoEntity> selectListByThirdCodes(@Param(value = "thirdCodes") List<String> thirdCodes, @Param(value = "startDate") String startDate, @Param(value = "endDate") String endDate);

}
