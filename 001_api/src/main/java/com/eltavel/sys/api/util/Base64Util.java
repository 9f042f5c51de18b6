/*
 * Static helpers over the JDK's standard Base64 alphabet with padding; null input on either side
 * becomes an empty value instead of an exception.
 */
package com.eltavel.sys.api.util;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Base64 编解码（用户密码按 Base64 存储，登录时比较 encode 结果）
 */
public final class Base64Util {

    private Base64Util() {
    }

    /**
     * 字节数组编码为 Base64 字符串
     */
    public static String encode(byte[] bytes) {
        return Base64.getEncoder().encodeToString(bytes == null ? new byte[0] : bytes);
    }

    /**
     * Base64 字符串解码为字节数组；空串或 null 得到空数组
     */
    public static byte[] decode(String str) {
        if (str == null || str.isEmpty()) {
            return new byte[0];
        }
        // Whitespace-only input trims to empty and decodes to an empty array; malformed text
        // throws IllegalArgumentException from the JDK decoder.
        return Base64.getDecoder().decode(str.trim());
    }

    /**
     * 明文密码编码为存储形式，与登录时 encode(password.getBytes()) 的结果一致
     */
    public static String passwordEncode(String password) {
        // Fixed to UTF-8 so the stored form does not depend on the platform charset; "abc" becomes
        // "YWJj".
        return encode(password == null ? new byte[0] : password.getBytes(StandardCharsets.UTF_8));
    }
}
