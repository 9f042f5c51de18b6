/*
 * Holds one logged insurance upload: interface code, raw request and response JSON, operator,
 * time, and the related drug, patient and trace code. Lombok @Data supplies accessors. The
 * createTime pattern and GMT+8 zone fix how Jackson writes the timestamp, whatever the server
 * zone.
 */
package com.eltavel.sys.api.vo;

import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 医保数据上传反馈日志视图对象
 */
@Data
public class HsUploadLogVo implements Serializable {
    /**
     * A fixed serialization id keeps Java from deriving one from the class shape.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键id
     */
    private Integer id;

    /**
     * 接口标识，如【goodsSale:3505】
     */
    private String code;

    /**
     * 请求参数（JSON）
     */
    private String param;

    /**
     * 返回结果（JSON）
     */
    private String result;

    /**
     * 操作人ID
     */
    private String createId;

    /**
     * 操作人名称
     */
    private String createName;

    /**
     * 上传时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date createTime;

    /**
     * 药品编码
     */
    private String drugsId;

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
