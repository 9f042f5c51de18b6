/*
 * Maps one row of hs_upload_param, which records for a prescription drug line its traceability
 * code, total specification and unit, outpatient number, and flags for merging and pushing.
 */
package com.eltavel.sys.api.model.hsUpload;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

/**
 * Because mergeFlag and pushFlag are primitive booleans, Lombok names their getters isMergeFlag
 * and isPushFlag, and both flags start as false and can never hold null.
 */
@Data
@TableName("hs_upload_param")
public class HsUploadParamEntity {

    /**
     * 主键id
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;

    /**
     * 处方编号
     */
    @TableField("prescription_no")
    private String prescriptionNo;

    /**
     * 是否合并处方 true是 false否
     */
    @TableField("merge_flag")
    private boolean mergeFlag;

    /**
     * 总规格
     */
    @TableField("trdn_specification")
    private Integer trdnSpecification;

    @TableField("trdn_unit")
    private String trdnUnit;

    /**
     * 追溯码
     */
    @TableField("drug_traceable_code")
    private String drugTraceableCode;

    /**
     * 是否推送 true是 false否
     */
    @TableField("push_flag")
    private boolean pushFlag;

    /**
     * 门诊号
     */
    @TableField("outpatient_no")
    private String outpatientNo;

    /**
     * 处方明细药品主键id
     */
    @TableField("prescription_drugs_id")
    private String prescriptionDrugsId;

    @TableField("type")
    private String type;
}
