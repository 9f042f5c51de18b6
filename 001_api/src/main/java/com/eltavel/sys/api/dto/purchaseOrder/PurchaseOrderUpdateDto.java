/*
 * Carries the editable fields of a purchase order and its line items as a serializable bean.
 * Lombok's @Data generates the getters, setters, equals, hashCode and toString, and the class has
 * no logic of its own.
 */
package com.eltavel.sys.api.dto.purchaseOrder;

import com.eltavel.sys.api.dto.purchaseOrderDetail.PurchaseOrderDetailUpdateDto;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotEmpty;

/**
 * <p>
 * 采购管理
 * </p>
 */
@Data
public class PurchaseOrderUpdateDto implements Serializable {

    /**
     * A fixed version id keeps serialized instances readable while the class stays compatible.
     */
    private static final long serialVersionUID = 1L;

    private Integer orderid;

    private Integer ywly;

    private Integer customid;

    private Integer salerid;

    private Integer operatorid;

    private String operatorName;

    private Integer stsetid;

    private Integer samode;

    private Integer fixmode;

    private Integer invtype;

    private Integer settletypeid;

    private Integer delivermethod;

    private String memo;

    private Integer entryid;

    private String orderno;

    private String shopcode;

    private String shopname;

    private Date paytime;

    private String province;

    private String city;

    private String country;

    private String receiver;

    private String address;

    private String phone;

    private Integer tenantId;

    private Date createTime;

    /**
     * These four flags are strings, like the same four fields in PurchaseOrderUpdateStatusDto.
     */
    private String pushFlag;

    private String backFlag;

    private String inFlag;

    private String status;

    @Valid
    @NotEmpty(message = "商品列表不能为空")
    private List<PurchaseOrderDetailUpdateDto> list;
    private String delivery;
}
