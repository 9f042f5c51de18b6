/*
 * Carries the data needed to save a purchase order: header fields such as customer, operator,
 * delivery address and status flags, plus a list of detail rows. Bean Validation requires the
 * salesperson, operator ID and name, stock-set ID, entry ID and a non-empty detail list, and
 * @Valid on the list also checks each detail's own constraints. These checks take effect only when
 * a validator is run on the object.
 */
package com.eltavel.sys.api.dto.purchaseOrder;

import com.eltavel.sys.api.dto.purchaseOrderDetail.PurchaseOrderDetailSaveDto;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field. This includes
 * the nested detail list, so equality and hashing compare all detail rows as well.
 */
@Data
public class PurchaseOrderSaveDto implements Serializable {

    /**
     * This fixed ID lets Java serialization read older serialized forms after compatible field
     * changes.
     */
    private static final long serialVersionUID = 1L;

    /** 采购订单ID */
    private Integer orderid;

    /** 业务来源 */
    private Integer ywly;

    /** 委托客户id */
    private Integer customid;

    /** 业务员 */
    @NotNull(message = "【业务员 ID】不能为空")
    private Integer salerid;

    /** 操作员ID */
    @NotNull(message = "【操作员 ID】不能为空")
    private Integer operatorid;

    /** 操作员名称 */
    @NotBlank(message = "【操作员名称】不能为空")
    private String operatorName;

    /** 发货保管帐 */
    @NotNull(message = "【发货保管帐ID】不能为空")
    private Integer stsetid;

    /** 收货方式 */
    private Integer samode;

    /** 服务方式 */
    private Integer fixmode;

    /** 请开发票 */
    private Integer invtype;

    /** 结算方式 */
    private Integer settletypeid;

    /** 支付方式 */
    private Integer delivermethod;

    /** 备注 */
    private String memo;

    /** 独立单元 */
    @NotNull(message = "【独立单元】不能为空")
    private Integer entryid;

    /** 订单号（电商订单号） */
    private String orderno;

    /** 店铺ID（电商店铺ID） */
    private String shopcode;

    /** 店铺名称（电商名称） */
    private String shopname;

    /** 支付时间 */
    private Date paytime;

    /** 省份 */
    private String province;

    /** 城市 */
    private String city;

    /** 城/镇 */
    private String country;

    /** 收件人 */
    private String receiver;

    /** 收货地址 */
    private String address;

    /** 手机号码 */
    private String phone;

    /** 租户id */
    private Integer tenantId;

    /** 系统创建时间 */
    private Date createTime;

    /** 采购单明细 */
    @Valid
    @NotEmpty(message = "采购单详细不能为空")
    private List<PurchaseOrderDetailSaveDto> list;

    /** 是否推送（0未推送，1已推送） */
    private String pushFlag;

    /** 是否入库（0未入库，1入库） */
    private String inFlag;

    /** 是否退货（0未退货，1退货） */
    private String backFlag;

    /** 审核状态 */
    private String status;

    /** 外部单号 */
    private String delivery;

}
