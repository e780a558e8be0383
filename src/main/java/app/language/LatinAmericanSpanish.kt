package app.language

import java.util.Locale

/**
 * Utility object for handling Latin American Spanish language codes
 */
object LatinAmericanSpanish {
    /**
     * Latin America country codes (UN M49 code 419) and their ISO 3166-1 alpha-2 equivalents.
     */
    private val latinAmericaCountries = setOf(
        "419", // UN M.49 code
        "AR", // Argentina
        "BO", // Bolivia
        "CL", // Chile
        "CO", // Colombia
        "CR", // Costa Rica
        "CU", // Cuba
        "DO", // Dominican Republic
        "EC", // Ecuador
        "SV", // El Salvador
        "GT", // Guatemala
        "HN", // Honduras
        "MX", // Mexico
        "NI", // Nicaragua
        "PA", // Panama
        "PY", // Paraguay
        "PE", // Peru
        "PR", // Puerto Rico
        "UY", // Uruguay
        "VE"  // Venezuela
    )

    /**
     * Checks if a locale represents Spanish in Latin America
     * @param locale The locale to check
     * @return true if the locale is Spanish and from a Latin American country
     */
    fun isSpanishLatinAmerica(locale: Locale): Boolean {
        // The region is uppercased, so a lowercase region still matches. Language "es" with an
        // empty country returns false. For example, "es-MX" and "es-419" give true, while "es-ES"
        // and plain "es" give false.
        return locale.language.equals("es", ignoreCase = true) &&
               (latinAmericaCountries.contains(locale.country.uppercase(Locale.ROOT)) ||
               locale.toLanguageTag().equals("es-419", ignoreCase = true))
    }
}
