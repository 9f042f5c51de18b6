/*
 * Distinguishes charge items taken from the standard library (code "1") from custom ones (code
 * "2"). Two static scans resolve a constant from either its code or its label, and return null
 * when nothing matches or the argument is null.
 */
package com.eltavel.sys.api.enums;

public enum ChargeItemSourceEnum {
    STANDARD_LIBRARY("1", "标准库"),

            CUSTOM("2", "自定义")
            ;
    private String value;
    private String label;

    ChargeItemSourceEnum(String val, String label) {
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
         * Looks up by code, not by label. For example, "1" returns STANDARD_LIBRARY, while "3"
         * falls through the loop and returns null.
         */
        public static ChargeItemSourceEnum getEnumLabel(String value) {
            if (value == null) {
                return null;
            } else {
                ChargeItemSourceEnum[] items = ChargeItemSourceEnum.values();

                for (ChargeItemSourceEnum item : items) {
                    if (value.equals(item.getValue())) {
                        return item;
                    }
                }

                return null;
            }
        }

        /**
         * Looks up by exact label equality, so "自定义" returns CUSTOM, and any other string or null
         * returns null.
         */
        public static ChargeItemSourceEnum getEnumValue(String label) {
            if (label == null) {
                return null;
            } else {
                ChargeItemSourceEnum[] items = ChargeItemSourceEnum.values();

                for (ChargeItemSourceEnum item : items) {
                    if (label.equals(item.getLabel())) {
                        return item;
                    }
                }

                return null;
            }
        }
    }
