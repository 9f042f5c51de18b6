/*
 * Maps applicable-gender codes "1" to "3" to their Chinese labels. Two static linear scans over
 * values() look up a constant by code or by label and return null on null or no match. Both
 * lookups compare against the fields' current contents.
 */
package com.eltavel.sys.api.enums;

/**
 * 适用性别
 */
public enum ApplyGenderEnum {
    MAN("1", "男"),
    WO_MAN("2", "女"),
    NO_LIMITATION("3", "不限")
    ;
    private String value;
    private String label;

    ApplyGenderEnum(String val, String label) {
        this.value = val;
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
         * Matches on the code, not the label, despite the method name. For example, "2" returns
         * WO_MAN, while "4" or null returns null.
         */
        public static ApplyGenderEnum getEnumLabel(String value) {
            if (value == null) {
                return null;
            } else {
                ApplyGenderEnum[] items = ApplyGenderEnum.values();

                for (ApplyGenderEnum item : items) {
                    if (value.equals(item.getValue())) {
                        return item;
                    }
                }

                return null;
            }
        }

        /**
         * Matches on the Chinese label with exact equals, so "不限" returns NO_LIMITATION, while an
         * unknown label or null returns null.
         */
        public static ApplyGenderEnum getEnumValue(String label) {
            if (label == null) {
                return null;
            } else {
                ApplyGenderEnum[] items = ApplyGenderEnum.values();

                for (ApplyGenderEnum item : items) {
                    if (label.equals(item.getLabel())) {
                        return item;
                    }
                }

                return null;
            }
        }
    }
