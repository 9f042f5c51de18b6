package com.eltavel.sys.web.mvc.utils.nuonuo;

import lombok.Data;

/**
 * 功能描述: 不动产经营租赁信息<br>
 **/
@Data
public class RealPropertyRentInfoEntity {
    /**
     * 不动产地址
     */
    private String realPropertyAddress;

    /**
     * 不动产详细地址
     */
    private String detailAddress;

    /**
     * 租赁期起
     */
    private String rentStartDate;

    /**
     * 租赁期止
     */
    private String rentEndDate;

    /**
     * 不动产是否跨市
     */
    private String crossCityFlag;

    /**
     * 不动产编号
     */
    private String realPropertyCertificate;

    /**
     * 面积单位
     */
    private String unit;

    /**
     * 不动产附属设施
     */
    private String additionalElementName;
}
