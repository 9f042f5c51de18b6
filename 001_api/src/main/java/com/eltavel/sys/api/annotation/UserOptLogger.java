/*
 * Method-level marker, kept at runtime, that gives a method a module label for operation logging.
 */
package com.eltavel.sys.api.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 操作日志：operation 为操作模块
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface UserOptLogger {
    /**
     * Defaults to an empty string, so methods that are not labelled carry no module text.
     */
    String operation() default "";
}
