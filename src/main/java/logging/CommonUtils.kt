package logging

import android.content.Context
import app.locale.LanguageLocaleBean
import app.locale.LanguageLocales
import java.util.Locale

object CommonUtils {
    /** The language of the device's locale, e.g. "en". */
    @JvmStatic
    fun getLanguage(): String = Locale.getDefault().language

    /**
     * The locale the user runs the app in: the one the app's language list (LanguageLocales) gives
     * the device's language ("nb" is no_NO), else the device's own.
     */
    @JvmStatic
    fun getUserLocale(context: Context): Locale =
        LanguageLocales.getSupportedLanguages().filterIsInstance<LanguageLocaleBean>()
            .firstOrNull { it.weatherLanguage == Locale.getDefault().language }?.locale ?: Locale.getDefault()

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
