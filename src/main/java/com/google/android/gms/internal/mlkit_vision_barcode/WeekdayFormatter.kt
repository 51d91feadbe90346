package com.google.android.gms.internal.mlkit_vision_barcode

/** Weekday bytes of the charger's time ranges. */
object WeekdayFormatter {
    /** The seven weekday bits of [weekdays] as "0"/"1" characters (the top bit, the cycle flag, left out). */
    @JvmStatic
    fun bits(weekdays: Byte): String = Integer.toBinaryString(weekdays.toInt() and 0xFF).padStart(8, '0').substring(1)
}
