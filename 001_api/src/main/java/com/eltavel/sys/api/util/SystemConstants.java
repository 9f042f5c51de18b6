/*
 * Shared constants. REDIS_EXPIRE_TIME is 60 × 60 × 24 = 86,400 seconds, which is one day.
 */
package com.eltavel.sys.api.util;

/**
 * 系统常量
 */
public final class SystemConstants {
    /**
     * 默认每页条数
     */
    public static final int PAGE_SIZE = 10;
    /**
     * redis 缓存时间（秒）
     */
    public static final long REDIS_EXPIRE_TIME = 60 * 60 * 24;

    private SystemConstants() {
    }
}
