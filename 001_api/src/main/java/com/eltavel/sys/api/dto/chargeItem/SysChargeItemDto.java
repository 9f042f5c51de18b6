/*
 * Holds a charge item's fields as one mutable transfer object: codes, names, price, insurance
 * mapping, audit ids and a nested Medical value, on top of what BasePageEntity supplies.
 */
package com.eltavel.sys.api.dto.chargeItem;

import com.eltavel.sys.api.model.base.BasePageEntity;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Lombok generates accessors, equals, hashCode and toString from these fields; by default equals
 * and hashCode ignore the fields inherited from BasePageEntity.
 */
@Data
public class SysChargeItemDto extends BasePageEntity implements Serializable {
    /**
     * A fixed version id keeps Java-serialized forms readable after compatible field changes.
     */
    private static final long serialVersionUID = 1L;

    private Integer id;

    private Integer tenantId;

    private Integer inHosptialCode;

    private String chargeItemCode;

    private String chargeItemName;

    private String pyCode;

    private String wbCode;

    private String treatmentTypeCode;

    private String treatmentTypeName;

    private String applyGenderCode;

    private String applyGenderName;

    /**
     * BigDecimal keeps the price exact in decimal, avoiding binary floating-point rounding.
     */
    private BigDecimal itemPrice;

    private String unit;

    private String chargeItemId;

    private String sourceCode;

    private String sourceName;

    private String statusCode;

    private String statusName;

    private String medicalInsuranceCheckStatusCode;

    private String medicalInsuranceCheckStatusName;

    private String failReason;

    private String isMergeChargeItem;

    private String isUserMedicalInsuranceIdPay;

    private String medicalInsuranceTypeCode;

    private String medicalInsuranceTypeName;

    private String medicalInsuranceCode;

    private String medicalInsuranceName;

    private String placeMedicalInsuranceCode;

    private String placeMedicalInsuranceName;

    private String chargeItemLevel;

    private Integer createId;

    private String createName;

    private Integer updateId;

    private String updateName;

    private String search;

    private String drugSpec;

    private String conversionRate;

    private String manufacturer;

    private String productCode;

    private String productName;

    private String payStandard;

    private String approvalNum;

    private String drugType;

    /**
     * Java serialization of this object throws NotSerializableException at runtime if a non-null
     * Medical is not itself Serializable.
     */
    private Medical medical;

    private String signNo;

    private String contrast;

    private String medicalInsuranceSearch;
}
