package com.eltavel.sys.api.vo;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * Lombok supplies accessors, equals, hashCode and toString; the line items in details are part of
 * equality, so two orders differ if any detail differs.
 */
@Data
public class PurchaseOrderVo implements Serializable {
	private static final long serialVersionUID = 1L;
	//订单信息
	private Integer orderid ;		//	单据号
	private Integer ywly ;			//	业务来源	0：ERP手工订购  1：商城接入
	private Integer customid ;		//	客户ID	采购订单为供货单位ID
	private Integer salerid ;		//	销售单位	供应商业务员ID
	private Integer operatorid ;	//	采购员ID	采购员ID，使用当前登录用户
	private String operatorName;//采购姓名
	private Integer stsetid ;		//	结算方式ID	贷款结算方式（赊销 预付 现款 担保户代销）
	private Integer samode ;		//	付款方式	1.电汇 2.汇票 3.支票 4.现金 5.其它 99.无
	private Integer fixmode ;		//	填价方式	0:进价 1：零售价 2：批发价
	private Integer invtype ;		//	发票类型	1.主营业务发票 2.非主营业务发票 3.代垫款发票 4.退货折让发票
	private Integer settletypeid ;	//	结算类型	1.预付款 2.现款 3.支票 4.转帐支票 5.按月支付 6.按季度支付 7.半年支付 8.货到付款
	private Integer delivermethod ;	//	交货方式	0:本地 1:外地
	private String memo ;			//	摘要备注	单据备注信息
	private Integer entryid ;		//	入账状态	0:未入账 1:已入账
	private String orderno ;	//	商城订单号
	private String shopcode ;	//	商城号
	private String shopname ;	//	商城名称
	private Date paytime ;	//	付款时间
	private String province ;	//	省市
	private String city ;	//	市
	private String country ;	//	县
	private String receiver ;	//	收货人姓名
	private String address ;	//	地址
	private String phone ;	//	收货人电话
	/**
	 * The three flags are kept as strings, so code comparing them must compare text values rather
	 * than numbers.
	 */
	private String pushFlag ;	//	是否已推送WMS	商城接入 0 ERP 1
	private String backFlag ;	//	WMS是否已回传ERP	0 否 1 是
	private String inFlag ;	//	是否已入库	1051，1056，1000创建的企业结束-1，申请入库0，入库中1，入库完成2
	private String status;//订单状态

	/**
	 * Null unless set; callers that iterate it should check for null first.
	 */
	private List<PurchaseOrderDetailVo> details;//明细
}
