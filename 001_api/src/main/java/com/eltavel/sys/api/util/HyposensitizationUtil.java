/*
 * Masks personal fields for reports by keeping a few leading and trailing characters and turning
 * the rest into asterisks. Null input, and input too short to mask, comes back unchanged.
 */
package com.eltavel.sys.api.util;

/**
 * 报表数据脱敏：姓名保留首字，证件号、卡号、手机号遮住中间部分
 */
public final class HyposensitizationUtil {

    private HyposensitizationUtil() {
    }

    /**
     * 姓名脱敏：保留第一个字，其余每个字替换为 *（张三 -> 张*，欧阳娜娜 -> 欧***）
     */
    public static String hyposensitizationForName(String name) {
        if (name == null || name.length() <= 1) {
            return name;
        }
        return name.charAt(0) + repeat(name.length() - 1);
    }

    /**
     * 证件号/卡号脱敏：保留前 4 位和后 4 位（长度不足 9 位时保留首尾各 1 位），中间替换为 *
     */
    public static String hyposensitizationForCardNo(String cardNo) {
        if (cardNo == null || cardNo.length() <= 2) {
            return cardNo;
        }
        // An 18-character ID keeps 4 and 4 around 10 stars. An 8-character value keeps 1 and 1
        // around 6 stars.
        int keep = cardNo.length() >= 9 ? 4 : 1;
        return mask(cardNo, keep, keep);
    }

    /**
     * 手机号脱敏：保留前 3 位和后 4 位（138****5678），长度不足 8 位时保留首尾各 1 位
     */
    public static String hyposensitizationForPhone(String phone) {
        if (phone == null || phone.length() <= 2) {
            return phone;
        }
        // An 8-digit value keeps 3 and 4 around one star. A 7-digit value becomes its first digit,
        // five stars and its last digit.
        return phone.length() >= 8 ? mask(phone, 3, 4) : mask(phone, 1, 1);
    }

    private static String mask(String str, int head, int tail) {
        return str.substring(0, head) + repeat(str.length() - head - tail) + str.substring(str.length() - tail);
    }

    private static String repeat(int count) {
        return "*".repeat(Math.max(count, 0));
    }
}
