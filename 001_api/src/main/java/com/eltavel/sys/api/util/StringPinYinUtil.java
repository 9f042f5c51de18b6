/*
 * Builds uppercase initial-letter codes for text by delegating to hutool's PinyinUtil. The null
 * check keeps null from reaching the library call.
 */
package com.eltavel.sys.api.util;

import cn.hutool.core.util.PinyinUtil;

/**
 * 拼音简码（hutool PinyinUtil，按 GB2312 读音取首字母）
 */
public final class StringPinYinUtil {

    private StringPinYinUtil() {
    }

    /**
     * 取每个汉字拼音的首字母，大写（中药饮片 -> ZYYP）；字母、数字和其他字符原样保留（字母转大写）；null 得到 null
     */
    public static String toFirstChar(String str) {
        if (str == null) {
            return null;
        }
        return PinyinUtil.getAllFirstLetter(str).toUpperCase();
    }
}
