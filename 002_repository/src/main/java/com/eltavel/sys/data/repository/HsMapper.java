package com.eltavel.sys.data.repository;

import org.apache.ibatis.annotations.Param;

/**
 * 医保查询获取结算id和mdtrt_setl_type
 */
public interface HsMapper {

    /**
     * 根据处方编码获取结算专用字段id
     */
    String selectSetlId(@Param("prescriptionNo") String prescriptionNo);
    /**
     * 根据处方编码获取医保业务类型
     */
    String selectMdtrtSetlType(@Param("prescriptionNo") String prescriptionNo);
}
