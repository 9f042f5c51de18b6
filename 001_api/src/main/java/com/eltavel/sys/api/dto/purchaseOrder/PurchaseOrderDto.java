/*
 * Plain data carrier for purchase order values, with identifiers, shop, payment time, receiver
 * address, tenant and status flags, passed around as a serializable bean with no logic of its own.
 */
package com.eltavel.sys.api.dto.purchaseOrder;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field, so adding a
 * field changes equality.
 */
@Data
public class PurchaseOrderDto implements Serializable {

    /**
     * Fixed version id keeps serialized instances readable after compatible field changes.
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
    private String pushFlag;
    private String backFlag;
    private String inFlag;
    private String search;
    private String status;
    private String delivery;

}
