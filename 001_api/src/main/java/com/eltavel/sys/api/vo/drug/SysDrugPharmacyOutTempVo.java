/*
 * Staging row that tags a pharmacy stock-out order with a record type and a tenant; createTime is
 * written to JSON as second-precision text in GMT+8.
 */
package com.eltavel.sys.api.vo.drug;

import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 药房出库中间表 查询结果
 */
@Data
public class SysDrugPharmacyOutTempVo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 主键id
     */
    private String id;

    /**
     * 药房出库单id
     */
    private String drugPharmacyOutId;

    /**
     * 记录类型
     */
    private String type;

    /**
     * 租户id
     */
    private Integer tenantId;

    /**
     * 创建时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date createTime;
}
