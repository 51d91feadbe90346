/*
 * Builds an hour-and-minute picker from two wheel views, filling the hour wheel with "00"–"23" and
 * the minute wheel with "00"–"59", and starting both at the current time. The init block runs once
 * per instance and installs empty change listeners on both wheels. A caller receives changes only
 * after calling setAlarmWheelChangedListener, which replaces those listeners on both wheels.
 */
package com.common.arch.wheelpicker.date

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.common.arch.wheelpicker.databinding.WheelPickerAlarmClockBinding
import java.util.Calendar
import java.util.Locale
import wheel.OnAlarmWheelChangedListener

class AlarmClockWheelLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The binding inflates with attachToRoot true, so the wheels are children of this layout
     * before the init block runs.
     */
    @JvmField
    val binding = WheelPickerAlarmClockBinding
        .inflate(LayoutInflater.from(context), this, true)

    companion object {
        const val ZERO_VALUE = 0

        /** Pads values below ten with a leading zero. */
        @JvmStatic
        fun formatTwoDigits(data: ArrayList<Int>): List<String> =
            data.map {
                when {
                    it < 10 -> {
                        val stringBuilder = StringBuilder()
                        stringBuilder.append(ZERO_VALUE.toString())
                        stringBuilder.append(it)
                        stringBuilder.toString()
                    }
                    else    -> "$it"
                }
            }.toList()
    }

    init {
        val calendar = Calendar.getInstance(Locale.CHINA)

        // HOUR_OF_DAY uses the 24-hour range 0–23, so it lines up with the hour list without
        // conversion.
        val currentHour = calendar.get(Calendar.HOUR_OF_DAY)

        val currentMinute = calendar.get(Calendar.MINUTE)

        var defaultHourIndex = 0

        val hourData = arrayListOf<Int>().also { data ->
            for (index in 0..23) {
                data.add(index)
                if (index == currentHour) {
                    // The list holds 0..23 in order, so each index equals its value. At 14:05 this
                    // gives index 14, and the wheel opens on "14".
                    defaultHourIndex = index
                }
            }
        }
        binding.wheelViewHour.apply {
            setEntries(formatTwoDigits(hourData))
            val defaultValue = formatTwoDigits(hourData)[defaultHourIndex]
            setCurrentIndex(defaultHourIndex)
        }

        var defaultMinuteIndex = 0
        val minuteData = arrayListOf<Int>().also { data ->
            for (index in 0..59) {
                data.add(index)
                if (index == currentMinute) {
                    // For the same reason, at 14:05 the minute wheel opens on index 5, shown as
                    // "05".
                    defaultMinuteIndex = index
                }
            }
        }
        binding.wheelViewMinute.apply {
            setEntries(formatTwoDigits(minuteData))
            val defaultValue = formatTwoDigits(minuteData)[defaultMinuteIndex]
            setCurrentIndex(defaultMinuteIndex)
        }

        binding.wheelViewHour.setOnWheelChangedListener { wheelView, position ->

        }

        binding.wheelViewMinute.setOnWheelChangedListener { wheelView, position ->

        }
    }

    /**
     * One listener object receives changes from both wheels.
     */
    fun setAlarmWheelChangedListener(listener: OnAlarmWheelChangedListener) {
        binding.wheelViewHour.setOnWheelChangedListener(listener)
        binding.wheelViewMinute.setOnWheelChangedListener(listener)
    }
}
