package logging

import java.util.Locale

object CommonUtils {
    /** The language of the device's locale, e.g. "en". */
    @JvmStatic
    fun getLanguage(): String = Locale.getDefault().language
}
