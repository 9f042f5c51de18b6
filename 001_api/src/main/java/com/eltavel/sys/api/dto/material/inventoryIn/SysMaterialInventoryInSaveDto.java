/*
 * Holds the fields a client may set when saving a material inbound (stock-in) record, together
 * with its list of material detail lines. Lombok's @Data generates the getters, setters, equals,
 * hashCode and toString. When bean validation runs, the only constraint checked is @NotEmpty on
 * prescripList, so a null or empty detail list is rejected with the given message. Every other
 * field may be null. Amounts are typed unevenly: purchaseAmount and residueCount are Strings,
 * while retailAmount is a BigDecimal.
 */
package com.eltavel.sys.api.dto.material.inventoryIn;

import com.eltavel.sys.api.dto.material.inventoryInPrescrip.SysMaterialInventoryInPrescriptionSaveDto;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import javax.validation.constraints.NotEmpty;

import lombok.Data;

/**
 * <p>
 * 材料入库保存参数
 * 允许前端设置入库的字段
 * </p>
 */
@Data
public class SysMaterialInventoryInSaveDto implements Serializable {

    /**
     * The version is fixed rather than computed from the class shape, so serialized instances stay
     * readable while it keeps this value.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 检定与验收结果
     */
    private String acceptanceResult;

    /**
     * 审核状态
     */
    private String auditStatus;

    /**
     * 创建者
     */
    private Integer createId;

    /**
     * 删除标志
     */
    private String delFlag;

    /**
     * id
     */
    private String id;

    /**
     * 发票编号
     */
    private String invoiceNumber;

    /**
     * 采购金额
     */
    private String purchaseAmount;

    /**
     * 备注
     */
    private String remarks;

    /**
     * 剩余数量
     */
    private String residueCount;

    /**
     * 零售金额
     */
    private BigDecimal retailAmount;

    /**
     * 审核人名称
     */
    private String reviewedBy;

    /**
     * 供应商id
     */
    private String supplierId;

    /**
     * 供应商名称
     */
    private String supplierName;

    /**
     * 租户id
     */
    private Integer tenantId;

    /**
     * 编辑者
     */
    private Integer updateId;

    /**
     * 入库方式
     */
    private String warehousingMethod;

    /**
     * 入库时间
     */
    private Date warehousingTime;

    /**
     * 入库用途
     */
    private String warehousingUse;

    /**
     * 入库仓库
     */
    private String warehousingWarehouse;

    /**
     * 审核时间
     */
    private Date confirmTime;

    /**
     * 入库材料明细信息
     */
    @NotEmpty(message = "材料入库附表集合不能为空")
    private List<SysMaterialInventoryInPrescriptionSaveDto> prescripList;
}
