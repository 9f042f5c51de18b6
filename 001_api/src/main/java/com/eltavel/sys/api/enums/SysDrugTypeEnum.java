/*
 * Drug types as stored in the drug catalogue's drugsType field; only traditional Chinese medicine,
 * value "3", is defined, and only the value has a getter.
 */
package com.eltavel.sys.api.enums;

/**
 * 药品类型（药品目录 drugsType）
 */
public enum SysDrugTypeEnum {

    /**
     * 中药（入库时进中药库）
     */
    TRADITIONAL_CHINESE_MEDICINE("3", "中药");

    private final String value;
    private final String label;

    SysDrugTypeEnum(String value, String label) {
        this.value = value;
        this.label = label;
    }

    public String getValue() {
        return value;
    }
}
