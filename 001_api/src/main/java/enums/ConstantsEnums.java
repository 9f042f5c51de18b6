/*
 * Pairs each shared constant with a stored string value and a readable label; DEL_FLAG_ZERO stores
 * "0".
 */
package enums;

/**
 * 通用常量
 */
public enum ConstantsEnums {
    DEL_FLAG_ZERO("0", "未删除"),
    ;

    private final String value;
    private final String name;

    ConstantsEnums(String value, String name) {
        this.value = value;
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public String getName() {
        return name;
    }
}
