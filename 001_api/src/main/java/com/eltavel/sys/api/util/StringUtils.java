/*
 * Blank checks and a JSON object-or-array check for strings.
 */
package com.eltavel.sys.api.util;

import com.alibaba.fastjson.JSON;

/**
 * 字符串工具
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isBlank(CharSequence cs) {
        // String.trim removes only characters up to U+0020, so a full-width space still counts as
        // content.
        return cs == null || cs.toString().trim().isEmpty();
    }

    public static boolean isNotBlank(CharSequence cs) {
        return !isBlank(cs);
    }

    /**
     * 是否为 JSON 对象或数组
     */
    public static boolean isJSONString(String str) {
        if (isBlank(str)) {
            return false;
        }
        try {
            JSON.parse(str);
            String s = str.trim();
            // Parsing alone also accepts scalars such as 123, and the prefix check then rejects
            // them.
            return s.startsWith("{") || s.startsWith("[");
        } catch (Exception e) {
            return false;
        }
    }
}
