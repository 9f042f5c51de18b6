package com.eltavel.sys.api.request;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * 医保请求元素
 * @apiNote 公共请求元素，所有医保接口调用

 */
@Data
public class HsBaseRequest  implements Serializable {
    // 参保地医保区划
    @ApiModelProperty(value = "参保地医保区划办理异地就医业务时，此项必填，如不填写默认为本地就医业务。本地就医业务如果交易输入中含有人员编号，此项必填，可调用【1101】人员信息获取交易取得。")
    private String insuplc_admdvs;

    // 就医地医保区划
    @ApiModelProperty(value = "就医地医保区划")
    private String mdtrtarea_admvs;

    // 医院id
    @ApiModelProperty(value = "医院id")
    private String organId;

    // 租户id
    @ApiModelProperty(value = "租户ID")
    private Integer tenantId;

    // 医保签到号
    @ApiModelProperty(value = "医保签到号")
    private String sign_no;

    // 经办人类别
    @ApiModelProperty(value = "经办人类别 1-经办人；2-自助终端；3-移动终端")
    public String opter_type;

    // 经办人/终端编号
    @ApiModelProperty(value = "经办人按地方要求传入经办人/终端编号")
    public String opter;

    // 经办人姓名
    @ApiModelProperty(value = "经办人姓名 按地方要求传入经办人姓名/终端名称")
    public String opter_name;

    // 经办人
    @ApiModelProperty(value = "经办人ID")
    public Integer userId;

    // 多个id
    private Integer[] ids;
}
