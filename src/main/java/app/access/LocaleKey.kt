/*
 * Pairs two locales as a map key, with a readable toString.
 */
package app.access

import java.util.Locale

data class LocaleKey(
    val country: Locale,
    val display: Locale
) {
    override fun toString(): String = "Key(country=$country, display=$display)"
}
