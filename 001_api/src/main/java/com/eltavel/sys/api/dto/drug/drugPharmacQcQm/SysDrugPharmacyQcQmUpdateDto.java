/*
 * Holds the fields sent to update one drug stock record: opening and closing counts, inbound and
 * outbound quantities, tenant, user ids and warehouse. Lombok's @Data generates the accessors,
 * equals, hashCode and toString.
 */
package com.eltavel.sys.api.dto.drug.drugPharmacQcQm;

import lombok.Data;

import java.io.Serializable;

@Data
public class SysDrugPharmacyQcQmUpdateDto implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized instances compatible across builds.
     */
    private static final long serialVersionUID=1L;

    private String id;



    /**
     * 药品id
     */
    private String drugId;

    /**
     * 药品名称
     */
    private String drugName;

    /**
     * The date is kept as three separate strings, and no format or range is enforced here.
     */
    private String drugYear;

    private String drugMonth;

    private String drugDay;

    /**
     * 期初数
     */

    private Integer drugOpening;

    /**
     * 期末数
     */

    private Integer drugTerminal;

    /**
     * 入库数量
     */
    private Integer inNum;

    /**
     * 出库数量
     */
    private Integer outNum;

    /**
     * 分店id
     */
    private Integer tenantId;

    /**
     * 创建人
     */
    private Integer createId;

    /**
     * 修改人
     */
    private Integer updateId;

    /**
     * 业务库位号
     */
    private String warehouse;
}
