/*
 * Header row of a price adjustment order: the reason, the order number, the creator's id and name,
 * the tenant, and the summed profit-or-loss amount plPrice. Lombok equality compares plPrice with
 * BigDecimal.equals, which counts scale, so 5.0 and 5.00 make two rows unequal.
 */
package com.eltavel.sys.api.vo.drug;

import com.fasterxml.jackson.annotation.JsonFormat;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

/**
 * 调价单主表列表视图
 */
@Data
public class SysDrugAdjustParentVo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 主键id
     */
    private String id;

    /**
     * 调价原因
     */
    private String adjustCase;

    /**
     * 调价单号
     */
    private String adjustNumber;

    /**
     * 创建人id
     */
    private Integer createUser;

    /**
     * 创建人名称
     */
    private String userName;

    /**
     * 盈亏金额合计
     */
    private BigDecimal plPrice;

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
