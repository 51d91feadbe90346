/*
 * Returns the default time zone's current UTC offset in whole hours and logs it.
 */
package com.velmetec.charger.library.utils;

import java.util.TimeZone;

public class DateUtils {
    public static int timeZone() {
        TimeZone timeZone = TimeZone.getDefault();
        BluetoothLog.e("timeZone = " + (timeZone.getOffset(System.currentTimeMillis()) / 1000 / 3600));
        // Integer division truncates toward zero: +5:30 is 19800000 ms, and 19800000 / 1000 / 3600
        // = 5, while -3:30 gives -3. The offset includes daylight saving at the current instant.
        return timeZone.getOffset(System.currentTimeMillis()) / 1000 / 3600;
    }
}
