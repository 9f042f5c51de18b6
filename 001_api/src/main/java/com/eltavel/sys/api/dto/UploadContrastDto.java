/*
 * Upload request naming the drug or consumable ids to send, plus an upload type.
 */
package com.eltavel.sys.api.dto;

import java.io.Serializable;
import java.util.List;
import lombok.Data;

/**
 * 对照信息上传【3301】入参
 */
@Data
public class UploadContrastDto implements Serializable {

    /**
     * Explicit serial version.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 药品/耗材id集合
     */
    private List<String> ids;

    /**
     * 上传类型
     */
    private String type;
}
