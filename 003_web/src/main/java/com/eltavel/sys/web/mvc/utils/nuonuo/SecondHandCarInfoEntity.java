package com.eltavel.sys.web.mvc.utils.nuonuo;

import lombok.Data;

/**
 * 二手车销售统一发票
 */
@Data
public class SecondHandCarInfoEntity {
    /**
     * All fields are strings and pass through to the NuoNuo request JSON as given.
     */
    private String organizeType;//开票方类型 1:经营单位 2:拍卖单位 3:二手车市场
    private String vehicleType;//车辆类型
    private String brandModel;//厂牌型号
    private String vehicleCode;//车辆识别代号/车架号码
    private String licenseNumber;//车牌照号
    private String registerCertNo;//登记证号
    private String vehicleManagementName;//转入地车辆管理所名称
    private String sellerName;//卖方单位/个人名称
    /**
     * A String, so an ID number ending in X and any leading zeros are kept.
     */
    private String sellerTaxnum;//卖方单位代码/身份证号码
    private String sellerAddress;//卖方单位/个人地址
    /**
     * Kept as text so leading zeros and separators survive.
     */
    private String sellerPhone;//卖方单位/个人电话
}
