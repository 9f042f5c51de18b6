/*
 * Generates random digit or letter strings for ids and codes. Every method goes through random(),
 * which draws each character uniformly from the given alphabet with the calling thread's
 * ThreadLocalRandom.
 */
package com.eltavel.sys.api.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ThreadLocalRandom;

/**
 * 主键、编码生成
 */
public final class UUIDUtils {
    private static final String LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
    private static final String NUMBERS = "0123456789";

    private UUIDUtils() {
    }

    /**
     * length 位随机数字；withTime 为 true 时前缀当前时间（精确到毫秒）
     */
    public static String getRandom(int length, boolean withTime) {
        String random = random(NUMBERS, length);
        // SimpleDateFormat is built per call because its instances are not thread-safe. A length
        // of 4 gives 17 time digits plus 4, which is 21 characters.
        return withTime ? new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()) + random : random;
    }

    /**
     * length 位随机字母
     */
    public static String getAllLetterRandom(int length) {
        return random(LETTERS, length);
    }

    /**
     * length 位随机数字
     */
    public static String getNumberRandom(int length) {
        return random(NUMBERS, length);
    }

    /**
     * 毫秒时间戳加4位随机数字
     */
    public static String getRandomMill() {
        return System.currentTimeMillis() + random(NUMBERS, 4);
    }

    private static String random(String chars, int length) {
        // A length of 0 returns an empty string, and a negative length makes the StringBuilder
        // constructor throw.
        StringBuilder builder = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            builder.append(chars.charAt(ThreadLocalRandom.current().nextInt(chars.length())));
        }
        return builder.toString();
    }
}
