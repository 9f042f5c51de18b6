/*
 * Value object for one drug line on a pharmacy dispensing record, holding the drug's identity,
 * batch, expiry, stock counts, prices, supplier and tenant. Jackson formats its two Date fields in
 * GMT+8, one as date only and one with time.
 */
package com.eltavel.sys.api.vo.drug;

import com.eltavel.sys.api.model.base.OnlyPageEntity;
import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@Data
public class SysDrugPharmacyOutPrescriptionVo  extends OnlyPageEntity  implements Serializable {

    /**
     * Fixed at 1 so a serialized instance still reads back after recompiling, as long as the
     * fields stay compatible.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 批准文号
     */
    private String approvalNumber;
    /**
     * 批次号
     */
    private String batchNumber;
    /**
     * 发药单id
     */
    private String drugPharmacyOutId;
    /**
     * 药品id
     */
    private String drugsId;
    /**
     * 名称
     */
    private String drugsName;
    /**
     * 有效时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date effectiveTime;
    /**
     * 主键id
     */
    private String id;
    /**
     * 库存数量
     */
    private Integer inventoryQuantity;
    /**
     * 真实库存
     */
    private Integer actualInventory;
    /**
     * 等级
     */
    private String level;
    /**
     * 生产厂家
     */
    private String manufacturer;
    /**
     * 医保代码
     */
    private String medicalInsuranceCode;
    /**
     * 医保名称
     */
    private String medicalInsuranceName;
    /**
     * 采购价格
     */
    private BigDecimal purchasePrice;
    /**
     * 数量
     */
    private Integer quantity;
    /**
     * 零售价格
     */
    private BigDecimal retailPrice;
    /**
     * 规格
     */
    private String specifications;
    /**
     * 租户id
     */
    private Integer tenantId;
    /**
     * 单位
     */
    private String unit;
    /**
     * Unlike effectiveTime, the time of day is kept. For example, an instant at 16:30 UTC is
     * written as 00:30:00 of the next day in GMT+8.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date createTime;
    /**
     * 药品类型
     */
    private String drugsType;
    /**
     *厂商id
     */
    private String supplierId;
    /**
     *厂商
     */
    private String supplierName;

    private String internalCode;

    private String thirdCode;

    private String shelfNumber;


}
