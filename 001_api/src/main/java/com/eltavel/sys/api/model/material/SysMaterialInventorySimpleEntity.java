/*
 * Maps one row of table sys_material_simple to a Java object through MyBatis-Plus, with each field
 * tied to its snake_case column by @TableField. The key uses IdType.INPUT, so the caller must set
 * id before an insert, because MyBatis-Plus will not fill it in. Lombok @Data generates the
 * getters, setters, equals, hashCode and toString, and by default equals and hashCode compare only
 * the fields declared here. Stock and the user ids are Integer and the amount is BigDecimal, so
 * null stands for a column with no value.
 */
package com.eltavel.sys.api.model.material;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.eltavel.sys.api.model.base.NoIdBaseEntity;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

/**物资库存注水集表
 */
@Data
@TableName("sys_material_simple")
public class SysMaterialInventorySimpleEntity extends NoIdBaseEntity implements Serializable {
    /**
     * 物资主键id
     * */
    @TableField("id")
    @TableId(value = "id", type = IdType.INPUT)
    private String id;
    /**
     * 拼音码
     * */
    @TableField("pinyin")
    private String pinyin;
    /**
     * 医保编码
     * */
    @TableField("medical_insurance_code")
    private String medicalInsuranceCode;
    /**
     * 医保名称
     * */
    @TableField("medical_insurance_name")
    private String medicalInsuranceName;
    /**
     * 级别 A/B等
     * */
    @TableField("level")
    private String level;
    /**
     * 物资药品id
     * */
    @TableField("drugs_id")
    private String drugsId;
    /**
     * 物资药品名称
     * */
    @TableField("drugs_name")
    private String drugsName;
    /**
     * 规格
     * */
    @TableField("specifications")
    private String specifications;
    /**
     * 制造商
     * */
    @TableField("manufacturer")
    private String manufacturer;
    /**
     * 实际库存
     * */
    @TableField("actual_inventory")
    private Integer actualInventory;
    /**
     * 采购金额
     * */
    @TableField("purchase_amount")
    private BigDecimal purchaseAmount;
    /**
     * 有效期
     * */
    @TableField("validity_period")
    private String validityPeriod;
    /**
     * 租户 id
     * */
    @TableField("tenant_id")
    private Integer tenantId;
    /**
     * 创建人员id
     * */
    @TableField("create_id")
    private Integer createId;
    /**
     * 修改人员id
     * */
    @TableField("update_id")
    private Integer updateId;
    /**
     * 单位
     * */
    @TableField("unit")
    private String unit;
    /**
     * 是否注水操作 0-表示库存为负数为注水成功，1-表示库存为负数为注水失败等待下次注水
     * */
    @TableField("offline")
    private Integer offline;

    /**
     * A fixed serialVersionUID keeps instances serialized earlier readable after fields change;
     * altering it makes those instances fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
}
