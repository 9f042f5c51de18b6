/*
 * Holds a price float setting header with its float direction, tenant, treatment type and item
 * type codes, together with the list of price bands that belong to it.
 */
package com.eltavel.sys.api.dto.priceFloatSetting;

import com.eltavel.sys.api.model.base.BasePageEntity;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class SysPriceFloatSettingDto extends BasePageEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer id;
    /**
     * 上下浮动类型,上浮/下浮
     */
    private String floatTypeCode;
    /**
     * 租户id
     */
    private Integer tenantId;

    /**
     * 就诊类型代码，门诊、门诊特检、住院
     */
    private String treatmentTypeCode;

    /**
     * 下拉数据字典，药品、中草药、检验项目、检查项目、血液、治疗项目、附材项目、其它诊疗费、手术项目
     */
    private String typeCode;

    /**
     * 浮动明细列表
     */
    private List<SysPriceFloatSettingDetailDto> detailList;

}
