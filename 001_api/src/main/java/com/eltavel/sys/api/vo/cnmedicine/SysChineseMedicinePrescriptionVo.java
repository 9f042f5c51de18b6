/*
 * Holds one Chinese-medicine prescription item: packing units and specification, unpacking flag,
 * retail price, default usage, tenant and status, plus a creation time formatted for JSON.
 */
package com.eltavel.sys.api.vo.cnmedicine;

import com.eltavel.sys.api.model.base.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Lombok generates getters, setters, equals, hashCode and toString for every field.
 */
@Data
public class SysChineseMedicinePrescriptionVo extends BaseEntity implements Serializable {
    private static final long serialVersionUID = 1L;
    //主键
    private Integer id;
    //父级ID
    private String parentId;
    //包装规格
    private String packSpecification;
    //小包装单位
    private String packSmallUnits;
    //大包装单位
    private String packLargeUnits;
    //拆包
    private String unpacking;
    //零 售 价
    private BigDecimal retailPrice;
    //默认用量
    private String defaultUsage;
    //默认用量单位
    private String defaultUsageUnit;
    //租户ID
    private Integer tenantId;
    //状态
    private String status;
    /**
     * This annotation applies to createTime despite the blank line: Jackson writes it as
     * "yyyy-MM-dd HH:mm:ss" in GMT+8.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")

    private Date createTime;

}
