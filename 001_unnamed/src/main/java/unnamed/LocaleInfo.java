/*
 * Gives the default locale as a BCP 47 language tag, for example "en-US".
 */
package unnamed;

import java.util.Locale;

/**
 * The device's current language.
 */
public final class LocaleInfo {
    private LocaleInfo() {
    }

    public static String currentLanguageTag() {
        return Locale.getDefault().toLanguageTag();
    }
}
