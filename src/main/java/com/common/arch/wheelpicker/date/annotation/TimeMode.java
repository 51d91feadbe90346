/*
 * Gathers the int codes that choose which time fields a picker shows, with -1 for none; like the
 * date codes, the annotation is kept only in source.
 */
package com.common.arch.wheelpicker.date.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@SuppressWarnings("unused")
@Retention(RetentionPolicy.SOURCE)
public @interface TimeMode {
    int HOUR_24 = 0;

    /**
     * 不显示秒
     */
    int HOUR_24_NO_SECOND = 1;

    /**
     * 不显示时
     */
    int HOUR_24_NO_HOUR = 2;

    /**
     * 不显示时间
     */
    int NONE = -1;
}
