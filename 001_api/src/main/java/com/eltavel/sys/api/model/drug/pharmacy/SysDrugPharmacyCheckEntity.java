/*
 * Maps one row of sys_drug_pharmacy_check, the header record of a pharmacy stock check, through
 * MyBatis-Plus, with Lombok @Data generating getters, setters, equals, hashCode and toString. The
 * id uses IdType.INPUT, so MyBatis-Plus does not generate it and the caller must set it before
 * insert. Jackson reads and writes checkTime as yyyy-MM-dd HH:mm:ss in GMT+8, whatever the
 * server's own zone. The check's drug lines travel with the header in prescripList but are never
 * stored in this table.
 */
package com.eltavel.sys.api.model.drug.pharmacy;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.eltavel.sys.api.dto.drug.drugPharmacyCheckPrescip.SysDrugPharmacyCheckPrescriptionSaveDto;
import com.eltavel.sys.api.model.base.NoIdBaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 药房盘点实体类
 *
 */
@Data
@TableName(value = "sys_drug_pharmacy_check")
public class SysDrugPharmacyCheckEntity extends NoIdBaseEntity implements Serializable {
    /**
     * A fixed version id for Java serialization, so a header serialized earlier still deserializes
     * after a recompile, as long as field changes stay compatible.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 审核状态 1为待审核2为审核通过3为驳回
     */
    @TableField(value = "audit_status")
    private String auditStatus;
    /**
     * 审核人
     */
    @TableField(value = "audit_use")
    private String auditUse;
    /**
     * 盘点单号 盘点:1 0000001  复盘情况  盘点:1-1   0000001
     */
    @TableField(value = "check_number")
    private Integer checkNumber;
    /**
     * 盘点时间
     */
    @TableField(value = "check_time")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss",timezone = "GMT+8")
    private Date checkTime;
    /**
     * 盘点情况 1初盘
     */
    @TableField(value = "check_type")
    private String checkType;
    /**
     * 盘点人
     */
    @TableField(value = "check_use")
    private String checkUse;
    /**
     * 主键id
     */
    @TableField(value = "id")
    @TableId(value = "id",type = IdType.INPUT)
    private String id;
    /**
     * 盘点名称
     */
    @TableField(value = "inventory_name")
    private String inventoryName;
    /**
     * 采购价整库盘点合计
     */
    @TableField(value = "purchase_price_pl")
    private BigDecimal purchasePricePl;
    /**
     * 零售价整库盘点合计
     */
    @TableField(value = "retail_price_pl")
    private BigDecimal retailPricePl;
    /**
     * 租户ID
     */
    @TableField(value = "tenant_id")
    private Integer tenantId;
    /**
     * 零售总额（盘点审核后记录）
     */
    @TableField(value = "retail_price_amount")
    private BigDecimal retailPriceAmount;
    /**
     * 备注
     */
    @TableField(value = "remarks")
    private String remarks;
    /**
     * 盘点仓库
     */
    @TableField(value = "warehouse")
    private String warehouse;
    /**
     * exist = false keeps this list out of every generated insert, update and select, so it is
     * null after a query and its items must be saved separately.
     */
    @TableField(exist = false)
    private List<SysDrugPharmacyCheckPrescriptionSaveDto> prescripList;

}
