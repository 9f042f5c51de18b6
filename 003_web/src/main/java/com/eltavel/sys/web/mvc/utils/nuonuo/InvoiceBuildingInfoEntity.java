package com.eltavel.sys.web.mvc.utils.nuonuo;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * <p>
 * 建筑服务信息
 * </p>
 *
 */
@Data
@ToString
@EqualsAndHashCode
public class InvoiceBuildingInfoEntity {
    /**
     * 建筑服务发生地
     */
    private String buildingAddress;

    /**
     * 项目详细地址
     */
    private String detailedAddress;


    /**
     * 不动产建筑项目编码
     */
    private String landVatItemNo;


    /**
     * 工程项目名称
     */
    private String itemName;

    /**
     * 跨地市标志: 0:否；1:是
     */
    private String crossCityFlag;

}
