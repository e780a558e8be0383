package app.state

import app.access.LocaleKey
import app.access.LocaleLruCache
import java.util.Locale
import java.util.concurrent.FutureTask

/**
 * Small shared state holder; the kind says what it holds. Kind 4 (AccessConfigProvider.localeNames)
 * caches country display names per (country locale, display locale) pair.
 */
class StateHolder(val kind: Int) {
    private val names = LocaleLruCache(16, 0.75f, true)

    /** The country name of [country] in the language of [display], computed once per pair. */
    fun resolve(country: Locale, display: Locale): String {
        val key = LocaleKey(country, display)
        val task = synchronized(names) {
            names.getOrPut(key) { FutureTask { country.getDisplayCountry(display) } }
        }
        // The first caller computes the name; later callers wait for it or read it.
        task.run()
        return task.get()
    }

    /** Computes the name ahead of its first use. */
    fun update(country: Locale, display: Locale) {
        resolve(country, display)
    }
}
