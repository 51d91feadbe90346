/*
 * Defines the fixed set of supported languages as shared LanguageLocaleBean constants, and hands
 * out a list of them.
 */
package app.locale;

import java.util.ArrayList;
import java.util.Locale;

public abstract class LanguageLocales {
    public final static LanguageLocaleBean EN = new LanguageLocaleBean("en", new Locale("en", "US", ""));
    public final static LanguageLocaleBean DE = new LanguageLocaleBean("de", new Locale("de", "DE", ""));
    public final static LanguageLocaleBean ES = new LanguageLocaleBean("es", new Locale("es", "ES", ""));
    /**
     * The code "nb" is paired with a Locale whose language is "no", so here the code and the
     * Locale's language differ.
     */
    public final static LanguageLocaleBean NB = new LanguageLocaleBean("nb", new Locale("no", "NO", ""));
    public final static LanguageLocaleBean NL = new LanguageLocaleBean("nl", new Locale("nl", "NL", ""));
    public final static LanguageLocaleBean FR = new LanguageLocaleBean("fr", new Locale("fr", "FR", ""));
    public final static LanguageLocaleBean IT = new LanguageLocaleBean("it", new Locale("it", "IT", ""));
    public final static LanguageLocaleBean ZH = new LanguageLocaleBean("zh", new Locale("zh", "CN", ""));

    /**
     * Builds a new list on each call, so a caller can change it without touching other callers'
     * lists; ZH comes first and NB last, eight entries in all.
     */
    public static ArrayList getSupportedLanguages() {
        ArrayList mLanguages = new ArrayList<LanguageLocaleBean>();
        mLanguages.add(ZH);
        mLanguages.add(EN);
        mLanguages.add(DE);
        mLanguages.add(NL);
        mLanguages.add(FR);
        mLanguages.add(IT);
        mLanguages.add(ES);
        mLanguages.add(NB);
        return mLanguages;
    }
}
