/*
 * Holds one hospital department record for an upload request, adding department identity, dates,
 * contacts, staffing and bed counts to the fields inherited from HsBaseRequest; Lombok generates
 * the accessors and value methods, and Swagger annotations describe each field for API docs.
 */
package com.eltavel.sys.api.dto.hsUploadApi;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Equality and hash code compare only the fields declared here, so two requests differing only in
 * inherited fields are equal.
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class UploadDeptRequest extends HsBaseRequest {

    /**
     * The required flag only marks the field in Swagger docs and enforces nothing here; Lombok
     * keeps snake_case in accessors, e.g. getHosp_dept_codg.
     */
    @ApiModelProperty(value = "医院科室编码",required = true)
    private String hosp_dept_codg;
    @ApiModelProperty(value = "医院科室名称",required = true)
    private String hosp_dept_name;
    @ApiModelProperty(value = "开始时间",required = true)
    private String begntime;
    @ApiModelProperty(value = "结束时间")
    private String endtime;
    @ApiModelProperty(value = "简介",required = true)
    private String itro;
    @ApiModelProperty(value = "科室负责人姓名",required = true)
    private String dept_resper_name;
    @ApiModelProperty(value = "科室负责人电话",required = true)
    private String dept_resper_tel;
    @ApiModelProperty(value = "科室医疗服务范围")
    private String dept_med_serv_scp;
    @ApiModelProperty(value = "科别",required = true)
    private String caty;
    @ApiModelProperty(value = "科室成立日期",required = true)
    private String dept_estbdat;
    /**
     * Counts and dates are plain strings, so no format or numeric range is checked here.
     */
    @ApiModelProperty(value = "批准床位数量",required = true)
    private String aprv_bed_cnt;
    @ApiModelProperty(value = "医保认可床位数")
    private String hi_crtf_bed_cnt;
    @ApiModelProperty(value = "统筹区编号",required = true)
    private String poolarea_no;
    @ApiModelProperty(value = "医师人数",required = true)
    private String dr_psncnt;
    @ApiModelProperty(value = "药师人数",required = true)
    private String phar_psncnt;
    @ApiModelProperty(value = "护士人数",required = true)
    private String nurs_psncnt;
    @ApiModelProperty(value = "技师人数",required = true)
    private String tecn_psncnt;
    @ApiModelProperty(value = "备注")
    private String memo;

}
