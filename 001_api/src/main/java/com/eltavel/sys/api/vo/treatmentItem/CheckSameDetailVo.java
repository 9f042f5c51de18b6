/*
 * Carries one charge line found by the treatment-item duplicate check, naming its treatment item
 * and whether that item is already chosen or waiting to be added.
 */
package com.eltavel.sys.api.vo.treatmentItem;

import lombok.Data;

import java.io.Serializable;

/**
 * 诊疗项目查重明细视图对象
 */
@Data
public class CheckSameDetailVo implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 类型 1:已选诊疗项目的收费明细 2:待添加诊疗项目的收费明细
     */
    private String type;

    /**
     * 诊疗项目名称
     */
    private String itemName;

    /**
     * 收费项目编码
     */
    private String chargeItemCode;

    /**
     * 收费项目名称
     */
    private String chargeItemName;
}
