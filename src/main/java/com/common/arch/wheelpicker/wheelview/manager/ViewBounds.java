/*
 * Marker annotation with no members; SOURCE retention means it is dropped at compile time and is
 * never visible through reflection.
 */
package com.common.arch.wheelpicker.wheelview.manager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ViewBounds {
}
