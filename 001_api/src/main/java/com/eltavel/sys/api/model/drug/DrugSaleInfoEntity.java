/*
 * Maps one row of the drug_sale_info table, which records a drug's stock-out: batch, issuing
 * department, quantity, unit conversion, and purchase and retail prices and totals. MyBatis-Plus
 * binds each field to the column named in its @TableField, and Lombok generates the accessors.
 * Money values are BigDecimal so amounts keep exact decimals. Year and month of the batch are
 * stored as strings rather than dates.
 */
package com.eltavel.sys.api.model.drug;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@Data
@TableName("drug_sale_info")
public class DrugSaleInfoEntity implements Serializable {

    /**
     * A fixed serialVersionUID keeps earlier serialized instances readable after fields change,
     * since the JVM would otherwise compute a new ID from the class structure.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 药品批次号
     */
    @TableField("batch_no")
	private String batchNo;
    /**
     * 拆零转化系数
     */
    @TableField("convert_coefficient")
	private Integer convertCoefficient;
    /**
     * 药品ID
     */
    @TableField("drug_id")
	private String drugId;
    /**
     * 药品名称
     */
    @TableField("drug_name")
	private String drugName;
    /**
     * 药品性能
     */
    @TableField("drug_properties")
	private String drugProperties;
    /**
     * 药品规格
     */
    @TableField("drug_spec")
	private String drugSpec;
    /**
     * 药品分类
     */
    @TableField("drug_type")
	private String drugType;
    /**
     * 批发单位
     */
    @TableField("large_pack_unit")
	private String largePackUnit;
    /**
     * 生产厂家
     */
    @TableField("manufacturer")
	private String manufacturer;
    /**
     * 出库批号月份
     */
    @TableField("month")
	private String month;
    /**
     * 出库科室id
     */
    @TableField("out_dept_id")
	private String outDeptId;
    /**
     * 出库科室
     */
    @TableField("out_dept_name")
	private String outDeptName;
    /**
     * 出库数量
     */
    @TableField("out_num")
	private Integer outNum;
    /**
     * 出库单号
     */
    @TableField("out_record_no")
	private String outRecordNo;
    /**
     * 出库时间
     */
    @TableField("out_time")
	private Date outTime;
    /**
     * 出库类型
     */
    @TableField("out_type")
	private String outType;
    /**
     * 处方单号
     */
    @TableField("prescription_no")
	private String prescriptionNo;
    /**
     * 采购总额
     */
    @TableField("purchase_amount")
	private BigDecimal purchaseAmount;
    /**
     * 采购单价(批发价)
     */
    @TableField("purchase_price")
	private BigDecimal purchasePrice;
    /**
     * 零售总额
     */
    @TableField("retail_amount")
	private BigDecimal retailAmount;
    /**
     * 零售价格 (单价)
     */
    @TableField("retail_price")
	private BigDecimal retailPrice;
    /**
     * 零售单位
     */
    @TableField("small_pack_unit")
	private String smallPackUnit;
    /**
     * 第三方对照码
     */
    @TableField("third_code")
	private String thirdCode;
    /**
     * 批发单位与零售单位转化关系
     */
    @TableField("unit_convert")
	private Integer unitConvert;
    /**
     * 出库批号年份
     */
    @TableField("year")
	private String year;

}
