package com.eltavel.sys.api.dto.drug.drugPharmacy;

import lombok.Data;

import java.util.List;

/**
 * 开方
 */
@Data
public class InventoryDataDto {
    //租户id
    private Integer tenantId;
    //开始时间
    private String startDate;
    //结束时间
    private String endDate;
    //姓名
    private List<String> patientNames;
    //门诊号
    private List<String> outpatientNos;
    //就诊
    private List<Integer> internalCodes;
}
