package com.eltavel.sys.data.repository;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.eltavel.sys.api.model.drug.DrugFlowDirectionEntity;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 差异流向明细表
 */
public interface DrugFlowDirectionMapper extends BaseMapper<DrugFlowDirectionEntity> {
    /**
     * 按第三方编码及日期区间查询流向明细
     */
    List<DrugFlowDirectionEntity> selectListByThirdCodes(@Param(value = "thirdCodes") List<String> thirdCodes, @Param(value = "startDate") String startDate, @Param(value = "endDate") String endDate);

}
