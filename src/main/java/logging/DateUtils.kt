package logging

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils {
    /** The current local date and time, "yyyy-MM-dd HH:mm:ss". */
    @JvmStatic
    fun dateTime(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date())
}
