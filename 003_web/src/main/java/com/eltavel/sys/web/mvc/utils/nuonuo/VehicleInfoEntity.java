package com.eltavel.sys.web.mvc.utils.nuonuo;

import lombok.Data;

/**
 *机动车销售统一发票
 */
@Data
public class VehicleInfoEntity {
    /**
     * All fields are strings, including tonnage and capacity, so values pass through as given with
     * no numeric checking.
     */
    private String vehicleType;//车辆类型

    private String brandModel;//厂牌型号

    private String productOrigin;//产地

    private String certificate;//合格证号

    private String importCerNum;//进口证明书号

    private String  insOddNum;//商检单号

    private String  engineNum;//发动机号码

    private String  vehicleCode;//车辆识别代码

    private String  intactCerNum;//完税凭证号码
    private String  tonnage;//吨位
    private String  maxCapacity;// 机动车销售品最大载客/人
    private String  idNumOrgCode;//纳税人识别号/单位代码
    private String  manufacturerName;//生产厂名称
    private String  taxOfficeName;//税务机构名称
    private String taxOfficeCode;//税务机构代码

}
