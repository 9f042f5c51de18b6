/*
 * Carries a price float setting header, with its float type, treatment type and business type
 * codes and a tenant id, together with the list of detail rows that refer back to it through their
 * priceFloatSettingId.
 */
package com.eltavel.sys.api.vo.priceFloatSetting;

import com.eltavel.sys.api.model.base.BasePageEntity;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class SysPriceFloatSettingVo  extends BasePageEntity implements Serializable {
    private static final long serialVersionUID = 1L;
    private Integer id;
    /**
     * 价格浮动类型
     */
    private String floatTypeCode;
    /**
     * 租户Id
     */
    private Integer tenantId;
    /**
     * 就诊类型
     */
    private String treatmentTypeCode;
    /**
     * 业务类型
     */
    private String typeCode;
    /**
     * 价格浮动设置明细List
     */
    private List<SysPriceFloatSettingDetailVo> detailList;
}
