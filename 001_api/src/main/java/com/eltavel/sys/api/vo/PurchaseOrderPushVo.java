/*
 * Carries the header of a purchase order to be pushed, with its line items in details. Lombok
 * @Data derives accessors from the lowercase field names as they stand, so orderid yields
 * getOrderid and setOrderid. Numeric fields are Integer, so an unset value stays null instead of
 * 0. paytime has no format annotation, so its JSON form follows whichever serializer writes it.
 */
package com.eltavel.sys.api.vo;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * 采购订单推送报文（订单主体），由 PurchaseOrderEntity 按同名字段复制，明细放在 details 中
 */
@Data
public class PurchaseOrderPushVo implements Serializable {
    /**
     * A fixed version id keeps Java serialization from deriving one from the class shape. Adding a
     * field then does not by itself stop older streams from being read.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 订单编号
     */
    private Integer orderid;

    /**
     * 业务来源（0云协议, 1下级, 2源头）
     */
    private Integer ywly;

    /**
     * 客户id
     */
    private Integer customid;

    /**
     * 供应商id
     */
    private Integer salerid;

    /**
     * 联系人id
     */
    private Integer operatorid;

    /**
     * 联系人名字
     */
    private String operatorName;

    /**
     * 结算方式
     */
    private Integer stsetid;

    /**
     * 销售模式
     */
    private Integer samode;

    /**
     * 固定模式
     */
    private Integer fixmode;

    /**
     * 有无发票
     */
    private Integer invtype;

    /**
     * 结算方式
     */
    private Integer settletypeid;

    /**
     * 发货方式
     */
    private Integer delivermethod;

    /**
     * 订单备注
     */
    private String memo;

    /**
     * 商品id
     */
    private Integer entryid;

    /**
     * 订单号
     */
    private String orderno;

    /**
     * 店铺编码
     */
    private String shopcode;

    /**
     * 店铺名
     */
    private String shopname;

    /**
     * 付款时间
     */
    private Date paytime;

    /**
     * 省
     */
    private String province;

    /**
     * 市
     */
    private String city;

    /**
     * 县
     */
    private String country;

    /**
     * 收货人
     */
    private String receiver;

    /**
     * 邮寄地址
     */
    private String address;

    /**
     * 手机
     */
    private String phone;

    /**
     * 订单明细
     */
    private List<PurchaseOrderDetailPushVo> details;
}
