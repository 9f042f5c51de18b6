package com.eltavel.sys.web.mvc.utils.nuonuo;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * <p>
 * 发票其他要素信息: 数组对象，用来标记该发票的其他项目。
 * </p>
 *
 */
@Data
@ToString
@EqualsAndHashCode
public class AdditionalElementEntity {
    /**
     * 特定信息名称: 通行费标记 0:否  1:是
     */
    private String elementName;

    /**
     * 特定信息类型: 0无1数字2字符3日期(yyyy-mm-dd)
     */
    private String elementType;

    /**
     * 特定信息值
     */
    private String elementValue;

}
