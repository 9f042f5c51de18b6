package com.eltavel.sys.api.util;

/**
 * 五笔简码 —— 替代实现（stand-in）：没有可用的五笔码表或依赖包，因此 getWbCode 退回为拼音首字母简码
 * （与 StringPinYinUtil.toFirstChar 相同），保证 wbCode 列有值且可检索；有了五笔码表后替换本方法即可。
 */
public final class StringWubiUtil {

    private StringWubiUtil() {
    }

    /**
     * 五笔简码（替代实现：返回拼音首字母大写；null 得到 null）
     */
    public static String getWbCode(String str) {
        // Same output as StringPinYinUtil.toFirstChar, so wbCode equals the pinyin code.
        return StringPinYinUtil.toFirstChar(str);
    }
}
