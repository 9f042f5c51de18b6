/*
 * Holds the same period inventory fields as the save form, except that the primary key id carries
 * a NotBlank constraint while every other field stays unchecked and may be null.
 */
package com.eltavel.sys.api.dto.material.inventoryStratEnd;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

import lombok.Data;

/**
 * The NotBlank check on id rejects null, empty or whitespace-only text with its message, but only
 * when a Bean Validation validator processes the object; the generated setters do not enforce it.
 */
@Data
public class SysMaterialInventoryQcQmUpdateDto implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
    * 主键id
    */
    @NotBlank(message = "主键id不能为空")
    private String id;
    /**
    * 药品id
    */
    private String drugId;
    /**
    * 药品名称
    */
    private String drugName;
    /**
    * 期初期末年份
    */
    private String drugYear;
    /**
    * 期初期末月份
    */
    private String drugMonth;
    /**
    * 期初期末天数
    */
    private String drugDay;
    /**
    * 期初数量
    */
    private Integer drugOpening;
    /**
    * 期末数量
    */
    private Integer drugTerminal;
    /**
     * 入库数量
     */
        private Integer inNum;
    /**
     * 出库数量
     */
        private Integer outNum;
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
}
