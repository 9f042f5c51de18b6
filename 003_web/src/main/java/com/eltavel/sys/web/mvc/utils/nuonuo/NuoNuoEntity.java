/*
 * Holds the buyer, seller, order and invoice values of one invoice request as String fields, with
 * nested objects and lists for line items and for specific invoice kinds; Lombok @Data generates
 * the getters, setters, equals, hashCode and toString, and nothing in the class checks or converts
 * any value.
 */
package com.eltavel.sys.web.mvc.utils.nuonuo;

import lombok.Data;

import java.util.List;

/**
 * 诺诺发票请求请求参数
 */
@Data
public class NuoNuoEntity {

    private String buyerName;

    private String buyerTaxNum;

    private String buyerTel;

    private String buyerAddress;

    private String buyerAccount;

    private String salerTaxNum;

    private String salerTel;

    private String salerAddress;

    private String salerAccount;

    private String orderNo;

    /**
     * Dates are plain Strings, so the format is whatever the caller sets.
     */
    private String invoiceDate;

    private String invoiceCode;

    private String invoiceNum;

    private String redReason;

    private String billInfoNo;

    private String departmentId;

    private String clerkId;

    private String remark;

    private String checker;

    private String payee;

    private String clerk;

    private String listFlag;

    private String listName;

    private String pushMode;

    private String buyerPhone;

    private String email;

    private String invoiceType;

    private String invoiceLine;

    private String paperInvoiceType;

    private String specificFactor;

    private String forceFlag;

    private String proxyInvoiceFlag;

    private String callBackUrl;

    private String extensionNumber;

    private String terminalNumber;

    private String machineCode;

    private String vehicleFlag;

    private String hiddenBmbbbh;

    private String nextInvoiceCode;

    private String nextInvoiceNum;

    private String invoiceNumEnd;

    private String surveyAnswerType;

    private String buyerManagerName;

    private String managerCardType;

    private String managerCardNo;

    private String bField1;

    private String bField2;

    private String bField3;

    private String additionalElementName;

    /**
     * Lists have no initializer and stay null until set; the Lombok getter returns the same list
     * object, so changes made through it change this entity.
     */
    private List<InvoiceDetailEntity> invoiceDetail;


    /**
     * Nested single objects are also null until set, and equals and hashCode compare them by their
     * own equals.
     */
    private VehicleInfoEntity vehicleInfo;

    private SecondHandCarInfoEntity secondHandCarInfo;

    private InvoiceBuildingInfoEntity invoiceBuildingInfo;

    private List<InvoiceGoodsTransportEntity> goodsTransportList;

    private List<InvoiceTravellerTransportEntity> transportList;

    private RealPropertyRentInfoEntity propertyRentInfo;

    private List<AdditionalElementEntity> additionalElementList;

}
