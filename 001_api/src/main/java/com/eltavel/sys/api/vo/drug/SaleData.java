/*
 * Holds one drug sale record as a plain data object: seller and buyer, the outbound product line,
 * sale and prescription details, and diagnosis fields. Lombok's @Data generates getters, setters,
 * equals, hashCode and toString over every field.
 */
package com.eltavel.sys.api.vo.drug;

import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
public class SaleData {
    //销售方信息
    private String sellerCode;
    private String sellerName;

    //购货方信息
    private String purchaseCode;
    private String purchaseName;

    //产品出库信息
    private Date productOutDate;
    private String productCode;
    private String productName;
    private String productSpecs;
    private String productLot;
    /**
     * BigDecimal keeps fractional quantities exact, with no binary floating-point rounding.
     */
    private BigDecimal productQty;
    private String productUnit;
    private BigDecimal productPp;
    private BigDecimal productCa;

    private String mfrsName;

    //销售信息
    private String salesType;
    private Date lifespan;
    private String receivingAddress;
    private String utboundCode;
    private String utboundRowCode;
    private Date prescriptionDate;

    //销售单诊断信息
    private String esc;
    private String indication;
    private String dose;
    private String department;
    private String approvalNumber;

    private Date createTime;

    private String outpatientNo;
    private String patientCardNo;

    /**
     * A primitive boolean that starts false, so Lombok names its getter isFlag rather than
     * getFlag.
     */
    private boolean flag=false;

    private String tradeName;
    /*
    * 患者id
    * */
    private String patientId;
}
