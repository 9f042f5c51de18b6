/*
 * Prescription template kinds, "1" for western medicine and "2" for Chinese medicine. It has
 * getters for the code and the label, and a lookup from code to constant.
 */
package com.eltavel.sys.api.enums;

/**
 * 处方模板类型
 */
public enum PrescTemplateTypeEnum {
    WESTERN_MEDICINE("1", "西药处方"),
    CHINESE_MEDICINE("2", "中药处方")
    ;
    private String value;
    private String label;

    PrescTemplateTypeEnum(String value, String label) {
        this.value = value;
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }

    /**
     * 按编码查找枚举，null 或未匹配时返回 null
     */
    public static PrescTemplateTypeEnum getEnumLabel(String value) {
        if (value == null) {
            return null;
        }
        // Compares the argument against getValue using exact equals and returns the matching
        // constant rather than its label, so "2" gives CHINESE_MEDICINE.
        for (PrescTemplateTypeEnum item : PrescTemplateTypeEnum.values()) {
            if (value.equals(item.getValue())) {
                return item;
            }
        }
        return null;
    }
}
