/*
 * Lists insurance upload states as string codes "1" to "4" with Chinese labels, and offers reverse
 * lookups by code or by label, each returning null when nothing matches.
 */
package com.eltavel.sys.api.enums;

/**
 * 医保上传状态枚举
 */
public enum MedicalInsuranceCheckStatusEnum {

    NO_UPLOAD("1","未上传"),
    ALREADY_UPLOAD("2","已上传"),
    FAIL_UPLOAD("3","上传失败"),
    NO_REQUIRED_UPLOAD("4","无需上传");

    private String value;
    private String label;

    MedicalInsuranceCheckStatusEnum(String value, String label) {
        this.value = value;
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }



    /**
     * 根据值获取枚举
     */
    public static MedicalInsuranceCheckStatusEnum getEnumLabel(String value) {
        // Matches on the value field, not the label, using exact, case-sensitive equals: "3"
        // returns FAIL_UPLOAD, while null or an unknown string such as "5" returns null.
        if (value == null) {
            return null;
        }
        for (MedicalInsuranceCheckStatusEnum e : values()) {
            if (value.equals(e.getValue())) {
                return e;
            }
        }
        return null;
    }

    /**
     * 根据描述获取枚举
     */
    public static MedicalInsuranceCheckStatusEnum getEnumValue(String label) {
        // Matches on the label text exactly, so passing ALREADY_UPLOAD's label returns that
        // constant; null or any other text returns null.
        if (label == null) {
            return null;
        }
        for (MedicalInsuranceCheckStatusEnum e : values()) {
            if (label.equals(e.getLabel())) {
                return e;
            }
        }
        return null;
    }
}
