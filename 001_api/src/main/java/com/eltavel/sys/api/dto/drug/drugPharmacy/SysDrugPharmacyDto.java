/*
 * Holds one pharmacy inventory record along with query inputs, so the same object can carry price,
 * stock, batch and storage data or act as a paged search filter through the fields inherited from
 * OnlyPageEntity. The warehouse field is the only one with a constraint: a Bean Validation check
 * rejects null, empty or whitespace-only values with the given message, but only when a caller
 * runs validation on the object.
 */
package com.eltavel.sys.api.dto.drug.drugPharmacy;

import com.eltavel.sys.api.model.base.OnlyPageEntity;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.validation.constraints.NotBlank;

/**
 * Lombok generates getters, setters, toString, equals and hashCode; by default equals and hashCode
 * use only the fields declared here, not the inherited paging fields.
 */
@Data
public class SysDrugPharmacyDto  extends OnlyPageEntity implements Serializable {

    /**
     * Fixed version id for Java serialization; changing it makes previously serialized instances
     * fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 进价
     */
    private BigDecimal purchasePrice;
    /**
     * 零售单价
     */
    private BigDecimal retailPrice;
    /**
     * 零售总价(总价)
     */
    private BigDecimal retailAmount;
    /**
     * 主键id
     */
    private String id;
    /**
     * 库存id
     */
    private String inventoryId;
    /**
     * 医保代码
     */
    private String medicalInsuranceCode;
    /**
     * 医保名称
     */
    private String medicalInsuranceName;
    /**
     * 等级
     */
    private String level;
    /**
     * 药品id
     */
    private String drugsId;
    /**
     * 药品名称
     */
    private String drugsName;
    /**
     * 规格
     */
    private String specifications;
    /**
     * 生产企业
     */
    private String manufacturer;
    /**
     * 实际库存
     */
    private Integer actualInventory;
    /**
     * 进价金额
     */
    private BigDecimal purchaseAmount;
    /**
     * 生效时间
     */
    private Date effectiveTime;
    /**
     * 货位(药房编号)
     */
    private String drugStorageId;
    /**
     * 货位名称
     */
    private String drugStorageName;
    /**
     * 有效期
     */
    private String validityPeriod;
    /**
     * 租户id
     */
    private Integer tenantId;
    /**
     * 创建人
     */
    private Integer createId;
    /**
     * 修改人
     */
    private Integer updateId;
    /**
     * 出入库类型
     */
    private String inOutType;
    /**
     * 出入库方式
     */
    private String inOutMethod;
    /**
     * 模糊查询
     */
    private String search;
    /**
     * 批次
     */
    private String batchNumber;

    //出入库时间
    private Date inOutTime;

    //药房id
    @NotBlank(message = "药房id不能为空")
    private String warehouse;

    //库存类型
    private String type;

    //货架号
    private String shelfNumber;
}
