// Stand-in for Compose UI text's Locale and LocaleList (androidx.compose.ui.text.intl; Compose is not
// served): a locale wraps the platform's java.util.Locale; a list holds locales in order.
package androidx.compose.ui.text.intl

class Locale(val platformLocale: java.util.Locale) {
    override fun equals(other: Any?): Boolean = other is Locale && other.platformLocale == platformLocale

    override fun hashCode(): Int = platformLocale.hashCode()

    override fun toString(): String = platformLocale.toLanguageTag()

    companion object {
        /** The system's locale now. */
        val current: Locale get() = Locale(java.util.Locale.getDefault())
    }
}

class LocaleList(val localeList: List<Locale>) : Collection<Locale> by localeList {
    operator fun get(index: Int): Locale = localeList[index]

    override fun equals(other: Any?): Boolean = other is LocaleList && other.localeList == localeList

    override fun hashCode(): Int = localeList.hashCode()

    override fun toString(): String = localeList.joinToString(",")
}
