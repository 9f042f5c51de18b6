/*
 * Method-level annotation, retained at runtime so its settings can be read by reflection while the
 * program runs.
 */
package com.eltavel.sys.api.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 防刷新：time 秒内最多 number 次
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface AntiRefresh {
    /**
     * Length of the window; defaults to 1.
     */
    int time() default 1;

    /**
     * Call limit within one window; defaults to 10.
     */
    int number() default 10;
}
