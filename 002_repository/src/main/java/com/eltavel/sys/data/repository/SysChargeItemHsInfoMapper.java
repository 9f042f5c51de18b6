/*
 * Reads and batch-inserts hs insurance data for charge items; @Mapper lets MyBatis scanning pick
 * the interface up.
 */
package com.eltavel.sys.data.repository;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.eltavel.sys.api.dto.drug.contrast.SysHsDrugDto;
import com.eltavel.sys.api.model.SysChargeItemHsInfoEntity;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 收费项目与HS医保接口信息
 */
@Mapper
public interface SysChargeItemHsInfoMapper extends BaseMapper<SysChargeItemHsInfoEntity> {
    List<SysChargeItemHsInfoEntity> queryChargeInfo(SysHsDrugDto dto);

    /**
     * The batch insert reads its rows as list.
     */
    int insertList(@Param("list") List<SysChargeItemHsInfoEntity> list);
}
