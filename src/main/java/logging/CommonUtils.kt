package logging

import android.content.Context
import java.util.Locale

object CommonUtils {
    /** The language of the device's locale, e.g. "en". */
    @JvmStatic
    fun getLanguage(): String = Locale.getDefault().language

    /** The locale the user runs the app in (the device's). */
    @JvmStatic
    fun getUserLocale(context: Context): Locale = Locale.getDefault()

    /** The locale of the context's resources. */
    @JvmStatic
    fun getLocale(context: Context): Locale = context.resources.configuration.locales[0]

    /** Sets the context's resources to the locale. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun applyLanguage(context: Context, locale: Locale) {
        val configuration = context.resources.configuration
        configuration.setLocale(locale)
        context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
    }
}
