/*
 * Holds shared mutable language state: a Locale that starts null, empty language and country
 * codes, and a named logger.
 */
package app.language;

import java.util.Locale;

import app.log.Logger2;

public abstract class LanguageHolder {

    public static Locale locale;
    public static final Logger2 log;
    public static String languageCode = "";
    public static String countryCode = "";

    static {
        log = new Logger2("LanguageHolderLog");
    }
}
