/*
 * Holds the fields that requests such as the inventory request inherit: region codes, hospital and
 * tenant ids, sign-in number and operator details. Lombok's @Data writes its accessors.
 */
package com.eltavel.sys.api.dto.hsUploadApi;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

@Data
public class HsBaseRequest implements Serializable {

    @ApiModelProperty(value = "参保地医保区划办理异地就医业务时，此项必填，如不填写默认为本地就医业务。本地就医业务如果交易输入中含有人员编号，此项必填，可调用【1101】人员信息获取交易取得。")
    private String insuplc_admdvs;
    @ApiModelProperty(value = "就医地医保区划")
    private String mdtrtarea_admvs;

    @ApiModelProperty(value = "医院id")
    private String organId;

    @ApiModelProperty(value = "")
    private Integer tenantId;


    @ApiModelProperty(value = "医保签到号")
    private String sign_no;

    /**
     * Lombok still generates accessors for public fields, so callers may use either the field or
     * getOpter_type; opter and opter_name work the same way.
     */
    @ApiModelProperty(value = "经办人类别 1-经办人；2-自助终端；3-移动终端")
    public String opter_type;

    @ApiModelProperty(value = "经办人按地方要求传入经办人/终端编号")
    public String opter;

@ApiModelProperty(value = "经办人姓名 按地方要求传入经办人姓名/终端名称")
public String opter_name;


}
