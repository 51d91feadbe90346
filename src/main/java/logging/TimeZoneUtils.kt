package logging

import java.util.TimeZone

object TimeZoneUtils {
    /** The device's offset from UTC in whole hours. */
    @JvmStatic
    fun getUtc(): Int = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 3_600_000
}
