/*
 * Carries the input for saving one material outbound record: header fields such as department,
 * warehouse, supplier, tenant, amounts and times, plus a list of detail rows. Lombok's @Data
 * generates the getters, setters, equals, hashCode and toString, so the class holds no logic of
 * its own. The @NotEmpty check fails on a null or empty detail list only when bean validation is
 * applied to the object. The two outbound amounts are kept as strings, while the unit price is a
 * BigDecimal.
 */
package com.eltavel.sys.api.dto.material.inventoryOut;

import com.eltavel.sys.api.dto.material.inventoryOutPrescrip.SysMaterialInventoryOutPrescriptionSaveDto;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import javax.validation.constraints.NotEmpty;

import lombok.Data;

/**
 * <p>
 * 物资库存出库表(物质出库单(附表：耗材出库)) 入参实体
 * </p>
 *
 */
@Data
public class SysMaterialInventoryOutSaveDto implements Serializable {

    /**
     * The fixed value keeps Java serialization compatible when fields are added, and fields
     * missing from an older stream come back as null; changing it makes older streams fail with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;


    /**
     * 审核状态
     */
    private String auditStatus;
    /**
     * 复合用法
     */
    private String compositeUse;

    /**
     * 创建人
     */
    private Integer createId;

    /**
     * 删除标志
     */
    private String delFlag;

    /**
     * 科室Id
     */
    private String departmentId;

    /**
     * 科室名称
     */
    private String departmentName;

    /**
     * id
     */
    private String id;

    /**
     * 出库方式
     */
    private String outboundMethod;

    /**
     * 出库金额（采购）
     */
    private String outboundPurchaseAmount;

    /**
     * 出库金额（零售）
     */
    private String outboundRetailAmount;

    /**
     * 出库时间
     */
    private Date outboundTime;

    /**
     * 出库用途
     */
    private String outboundUse;

    /**
     * 出库仓库
     */
    private String outboundWarehouse;

    /**
     * 领用人
     */
    private String recipientUse;

    /**
     * 备注
     */
    private String remarks;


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
     * 更新人
     */
    private Integer updateId;

    /**
     * 确认时间
     */
    private Date confirmTime;

    /**
     * 门诊号
     */
    private String outpatientNo;

    /**
     * 项目编码
     */
    private String itemCode;

    /**
     * 出库数量
     */
    private Integer outNumber;

    /**
     * 单价（采购）
     */
    private BigDecimal unitPriceAmount;

    /**
     * 材料出库附表（至少有一条）
     */
    @NotEmpty(message = "材料出库附表集合不能为空")
    private List<SysMaterialInventoryOutPrescriptionSaveDto> prescripList;



}
