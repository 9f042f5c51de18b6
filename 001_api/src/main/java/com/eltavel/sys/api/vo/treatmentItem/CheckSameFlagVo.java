/*
 * Holds the outcome of a treatment-item duplicate check: a flag that stays false until set, and a
 * message to show.
 */
package com.eltavel.sys.api.vo.treatmentItem;

import lombok.Data;

import java.io.Serializable;

/**
 * 诊疗项目查重结果视图对象
 */
@Data
public class CheckSameFlagVo implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 是否存在重复/待缴费项 true:存在 false:不存在
     */
    private Boolean flag = false;

    /**
     * 提示信息
     */
    private String remark;
}
