/*
 * Maps one row of sys_drug_pharmacy_out_log through MyBatis-Plus, recording a drug's quantity
 * together with its actual and occupied inventory. It has no base class and is not Serializable.
 */
package com.eltavel.sys.api.model.drug.pharmacy;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

@TableName("sys_drug_pharmacy_out_log")
@Data
public class SysDrugPharmacyOutLogEntity{


    /**
     * IdType.AUTO leaves id unset on insert so the database assigns it.
     */
    @TableId(value = "id",type = IdType.AUTO)
    private String id;

    @TableField("drugs_id")
    private String drugsId;

    @TableField("drugs_name")
    private String drugsName;

    @TableField("third_code")
    private String thirdCode;

    @TableField("actual_inventory")
    private Integer actualInventory;

    @TableField("quantity")
    private Integer quantity;

    /**
     * Stored as text, unlike the Integer inventory and quantity fields.
     */
    @TableField("occupy_inventory")
    private String occupyInventory;

    @TableField("create_id")
    private Integer createId;

}
