/*
 * Gathers the int codes that choose which date fields a picker shows, with -1 for none; source
 * retention drops the annotation itself from compiled classes.
 */
package com.common.arch.wheelpicker.date.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@SuppressWarnings("unused")
@Retention(RetentionPolicy.SOURCE)
public @interface DateMode {

    /**
     * 年月日
     */
    int YEAR_MONTH_DAY = 0;

    /**
     * 年月
     */
    int YEAR_MONTH = 1;

    /**
     * 月日
     */
    int MONTH_DAY = 2;

    /**
     * 不显示日期
     */
    int NONE = -1;
}
