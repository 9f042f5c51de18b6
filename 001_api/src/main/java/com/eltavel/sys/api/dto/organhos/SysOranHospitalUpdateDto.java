/*
 * Update payload for an institution-hospital link: the Integer id of the link, plus its new
 * organId and hospitalId. All three fields are optional.
 */
package com.eltavel.sys.api.dto.organhos;

import java.io.Serializable;

import lombok.Data;

/**
 * 机构所属医院-更新（按主键更新，字段复制到实体）
 */
@Data
public class SysOranHospitalUpdateDto implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    private Integer id;

    /**
     * 机构id
     */
    private Integer organId;

    /**
     * 医院id
     */
    private Integer hospitalId;
}
