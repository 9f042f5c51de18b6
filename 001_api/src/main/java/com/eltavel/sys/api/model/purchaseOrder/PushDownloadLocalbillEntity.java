/*
 * Holds five string columns, the from and to ids and names plus a bill code, with Lombok
 * generating accessors.
 */
package com.eltavel.sys.api.model.purchaseOrder;

import com.baomidou.mybatisplus.annotation.TableField;
import lombok.Data;

@Data
public class PushDownloadLocalbillEntity {
    @TableField(value = "fromrefentid")
    private String fromrefentid;
    @TableField(value = "fromentname")
    private String fromentname;
    @TableField(value = "torefentid")
    private String torefentid;
    @TableField(value = "toentname")
    private String toentname;
    /**
     * Lombok keeps the underscore in the accessors, giving getBill_code and setBill_code.
     */
    @TableField(value = "bill_code")
    private String bill_code;
}
