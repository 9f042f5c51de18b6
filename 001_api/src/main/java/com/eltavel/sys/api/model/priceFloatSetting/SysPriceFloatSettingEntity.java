/*
 * Maps one row of sys_price_float_setting through MyBatis-Plus, holding a tenant id and three
 * string codes (float type, treatment type and type) beside a database-generated integer id, with
 * Lombok @Data supplying accessors, equality and toString.
 */
package com.eltavel.sys.api.model.priceFloatSetting;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.io.Serializable;

/**
 * 浮价设置
 */
@TableName(value = "sys_price_float_setting")
@Data
public class SysPriceFloatSettingEntity implements Serializable {

    /**
     * A fixed serialization version keeps serialized instances readable while the field layout
     * stays compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 编号
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;

    /**
     * 浮价类型编号
     */
    @TableField("float_type_code")
    private String floatTypeCode;

    /**
     * 租户ID
     */
    @TableField("tenant_id")
    private Integer tenantId;

    /**
     * 就诊类型
     */
    @TableField("treatment_type_code")
    private String treatmentTypeCode;

    /**
     * 浮价类型
     */
    @TableField("type_code")
    private String typeCode;
}
