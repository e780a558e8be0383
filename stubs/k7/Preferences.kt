// Stand-in: androidx DataStore's Preferences.Key (e) and MutablePreferences (b_2) under the minified names k7.* that
// the shared-preferences migration (data.store.SharedPrefsMigration) and ActionDispatcher2 kind 28 call; the served datastore-preferences-core
// 1.0.0 has them only under their own names and with an internal constructor. Called members only.
package k7

/** Preferences.Key: a = the key's name; keys are equal by name. */
class e<T>(@JvmField val a: String) {
    override fun equals(other: Any?): Boolean = other is e<*> && other.a == a
    override fun hashCode(): Int = a.hashCode()
    override fun toString(): String = a
}

/** MutablePreferences: a() the entries, f(key, value) sets one (null removes it); a frozen one refuses changes. */
class b_2(private val preferencesMap: MutableMap<e<*>, Any?>, private val frozen: Boolean) {
    fun a(): Map<e<*>, Any?> = java.util.Collections.unmodifiableMap(preferencesMap)

    /** Sets [key] to [value] (as f). */
    fun <T> e(key: e<T>, value: T?) = f(key, value)

    /** Removes [key]. */
    fun d(key: e<*>) {
        check(!frozen) { "Do mutate preferences once returned to DataStore." }
        preferencesMap.remove(key)
    }

    fun <T> f(key: e<T>, value: T?) {
        check(!frozen) { "Do mutate preferences once returned to DataStore." }
        if (value == null) {
            preferencesMap.remove(key)
        } else {
            preferencesMap[key] = if (value is Set<*>) java.util.Collections.unmodifiableSet(value.toSet()) else value
        }
    }
}
