/*
 * Carries the editable fields of a pharmacy drug record in the simple version: the drug's identity
 * and naming, charge level, stock counts, purchase and retail prices, tenant and audit ids, and
 * online/offline flags. Lombok's @Data generates the accessors, equals, hashCode and toString.
 * Only validityPeriod names its MyBatis-Plus column explicitly.
 */
package com.eltavel.sys.api.dto.drug.drugPharmacSimple;

import com.baomidou.mybatisplus.annotation.TableField;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

/**
* 简约版 编辑药品 dto
*/
@Data
public class SysDrugPharmacySimpleUpdateDto implements Serializable {
    /**
     * A fixed version id stops Java serialization from deriving one from the class's shape, so
     * adding or removing fields does not by itself make older serialized instances fail to load.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键id
     */
    private String id;

    /**
     * 拼音
     */
    private String pinyin;

    /**
     * 收费级别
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
     * 厂商
     */
    private String manufacturer;

    /**
     * 实际库存
     */
    private Integer actualInventory;

    /**
     * 占用库存
     */
    private Integer occupyInventory;

    /**
     * 进价
     */
    private BigDecimal purchaseAmount;

    /**
     * 零售价
     */
    private BigDecimal retailPriceAmount;

    /**
     * 有效期
     */
    @TableField("validity_period")
    private String validityPeriod;

    /**
     * 租户id
     */
    private Integer tenantId;

    /**
     * 创建人id
     */
    private Integer createId;

    /**
     * 修改人id
     */
    private Integer updateId;


    /**
     * 药品单位
     */
    private String unit;

    /**
     * 药品类型
     */
    private String drugsType;

    /**
     * 药品属性
     */
    private String drugProperties;

    /**
     * 仓库名称
     */
    private String warehouse;

    /**
     * 上线
     */
    private Integer launch;

    /**
     * 下线
     */
    private Integer offline;
}
