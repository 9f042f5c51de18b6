package com.eltavel.sys.api.vo.hsUpload;

import lombok.Data;

import java.io.Serializable;

/**
 * 医保上传参数视图对象（由 HsUploadParamEntity 按同名字段复制）
 */
@Data
public class HsUploadParamVo implements Serializable {
    /**
     * mergeFlag and pushFlag are primitive booleans. They default to false and cannot be null, so
     * a missing value reads as not merged and not pushed.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键id
     */
    private Integer id;

    /**
     * 处方编号
     */
    private String prescriptionNo;

    /**
     * 是否合并处方 true是 false否
     */
    private boolean mergeFlag;

    /**
     * 总规格
     */
    private Integer trdnSpecification;

    /**
     * 拆零单位
     */
    private String trdnUnit;

    /**
     * 追溯码
     */
    private String drugTraceableCode;

    /**
     * 是否推送 true是 false否
     */
    private boolean pushFlag;

    /**
     * 门诊号
     */
    private String outpatientNo;

    /**
     * 处方明细药品主键id
     */
    private String prescriptionDrugsId;

    /**
     * 类型 1:发药 2:退药
     */
    private String type;
}
