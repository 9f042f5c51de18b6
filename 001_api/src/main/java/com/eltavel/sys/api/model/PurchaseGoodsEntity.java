/*
 * Maps one row of the purchase_goods table to a MyBatis-Plus entity, with Lombok generating
 * getters, setters, equals, hashCode and toString from the fields; each field is bound to its
 * column by an explicit @TableField name.
 */
package com.eltavel.sys.api.model;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.io.Serializable;

@TableName(value = "purchase_goods")
@Data
public class PurchaseGoodsEntity  implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * With IdType.AUTO the database assigns this value on insert, so it stays null on a new entity
     * until MyBatis-Plus writes the generated key back.
     */
    @TableField(value = "id")
    @TableId(type = IdType.AUTO)
    private Integer id;

    //业务平台推送的主键
    @TableField(value = "goodsid")
    private String goodsid;

    //药品名称
    @TableField(value = "drugs_name")
    private String drugsName;

    //商品名称
    @TableField(value = "trade_name")
    private String tradeName;

    //规格
    @TableField(value = "specifications")
    private String specifications;

    //单位
    @TableField(value = "unit")
    private String unit;

    //生产厂家
    @TableField(value = "manufacturer")
    private String manufacturer;

    @TableField(value = "purchase_user")
    private String purchaseUser;

    /**
     * Stored as text, so any numeric comparison or sum needs parsing first.
     */
    @TableField(value = "inventory_number")
    private String inventoryNumber;


    //独立的包装数量与包装单位
    @TableField(value = "package_size")
    private String packageSize;

    @TableField(value = "status")
    private String status;

    @TableField(value = "tenant_id")
    private Integer tenantId;


}
