/*
 * Pairs a language code string with a Locale as an immutable value whose equality and hash both
 * use both fields.
 */
package app.locale;

import com.bumptech.glide.f;

import java.util.Locale;

public final class LanguageLocaleBean {
    public final Locale locale;
    public final String weatherLanguage;

    public LanguageLocaleBean(String weatherLanguage, Locale locale) {
        this.locale = locale;
        this.weatherLanguage = weatherLanguage;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LanguageLocaleBean)) {
            return false;
        } else {
            LanguageLocaleBean that = (LanguageLocaleBean) other;
            Locale localeRef = this.locale;
            Locale localeRef1 = that.locale;
            // Locales are compared first, and the code string is checked only when they match;
            // both comparisons go through f.c.
            if (!f.c(localeRef, localeRef1)) {
                return false;
            } else {
                String weatherLanguage = this.weatherLanguage;
                String otherLanguage = that.weatherLanguage;
                return !f.c(weatherLanguage, otherLanguage) ? false : true;
            }
        }
    }

    @Override
    public final int hashCode() {
        Locale localeValue = this.locale;
        // Computes 31 times the locale hash plus the string hash; if either field is null, this
        // throws NullPointerException.
        int result = localeValue.hashCode() * 31;
        String languageValue = this.weatherLanguage;
        return result + languageValue.hashCode();
    }

    @Override
    public final String toString() {
        return "LanguageLocaleBean(local=" + this.locale + ", weatherLanguage=" + this.weatherLanguage + ")";
    }

}
