/*
 * Paging filter for upload feedback logs, built on the paging fields inherited from
 * OnlyPageEntity. Because callSuper is true, equals and hashCode also compare the inherited
 * fields, so two filters with the same criteria but different pages are unequal.
 */
package com.eltavel.sys.api.dto;

import com.eltavel.sys.api.model.base.OnlyPageEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

/**
 * 医保数据上传反馈日志分页查询条件
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class HsUploadLogDto extends OnlyPageEntity implements Serializable {
    /**
     * Explicit version; altering it makes previously serialized filters fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 接口标识
     */
    private String code;

    /**
     * 药品名称
     */
    private String drugsName;

    /**
     * 患者姓名
     */
    private String patientName;

    /**
     * 药品追溯码
     */
    private String drugTracCodg;

    /**
     * 类型
     */
    private String type;
}
