/*
 * One lookup item pairing a medical-insurance code with the caller's own item id.
 */
package com.eltavel.sys.api.dto.drug.contrast;

import java.io.Serializable;
import lombok.Data;

/**
 * 按医保编码查询医保目录的入参项
 */
@Data
public class HsItemCodeDto implements Serializable {

    /**
     * Explicit version.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 医保编码
     */
    private String hsCode;

    /**
     * 调用方的项目id（原样回填到结果的 hsId）
     */
    private String hsId;
}
