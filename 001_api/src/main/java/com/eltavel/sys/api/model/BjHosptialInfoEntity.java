/*
 * MyBatis-Plus mapping of bj_hosptial_info rows, each tying a hospital to a patient and a product
 * sold on a date. No field carries @TableId, so the entity declares no primary key for id-based
 * operations. saleDate has no @JsonFormat and is serialized in Jackson's default date form.
 */
package com.eltavel.sys.api.model;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 北京医院信息（采购来源医院）
 */
@TableName("bj_hosptial_info")
@Data
public class BjHosptialInfoEntity implements Serializable {

    /**
     * Explicit serialization id, so serialized copies of this row stay compatible while fields
     * keep their names and types.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 医院名称
     */
    @TableField("hosptial")
    private String hosptial;

    /**
     * 患者信息
     */
    @TableField("patient_id")
    private String patientId;

    /**
     * 患者姓名
     */
    @TableField("patient_name")
    private String patientName;

    /**
     * 通用名
     */
    @TableField("product_name")
    private String productName;

    /**
     * 销售日期
     */
    @TableField("sale_date")
    private Date saleDate;
}
