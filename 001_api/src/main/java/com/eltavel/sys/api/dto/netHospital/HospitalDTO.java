/*
 * Carries hospital list filters and a sort choice; Lombok @Data generates accessors, equals,
 * hashCode and toString for all six string fields.
 */
package com.eltavel.sys.api.dto.netHospital;

import lombok.Data;

import java.io.Serializable;

@Data
public class HospitalDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    //排序方式
    private String orderDesc;

    //经度
    private String longitude;

    //纬度
    private String latitude;

    //等级
    private String hospitalGrade;

    //医院标签
    private String hospitalTag;

    //市区  默认为空
    private String district;
}
