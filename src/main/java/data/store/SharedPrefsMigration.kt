/*
 * Merges entries from prefs into the current state, keeping only keys in the optional allowed set
 * and never overwriting keys the state already holds.
 */
package data.store

import app.monitor5.ea_2

/**
 * Copies the allowed shared preferences whose keys are not yet in the current data
 * into a new, frozen preferences snapshot.
 */
class SharedPrefsMigration : suspend (i7.e, k7.b_2) -> k7.b_2 {
    override suspend fun invoke(prefs: i7.e, state: k7.b_2): k7.b_2 {
        val stateKeys = state.a().keys.map { it.a }
        val rawPrefs = prefs.a.all.filterKeys {
            // A null key set admits every key.
            prefs.b?.contains(it) ?: true
        }
        val readyPrefs = rawPrefs.mapValues {
            (it.value as? Set<*>)?.toSet() ?: it.value
        }.filterKeys {
            // Existing state keys win; with state {x} and prefs {x, y}, only y is migrated.
            !stateKeys.contains(it)
        }
        val newState = k7.b_2(state.a().toMutableMap(), false)
        readyPrefs.forEach {
            val key = it.key
            val value = it.value
            // Values of any other type, such as Double, are dropped.
            when (value) {
                is Boolean -> newState.f(k7.e(key), value)
                is Float -> newState.f(k7.e(key), value)
                is Int -> newState.f(k7.e(key), value)
                is Long -> newState.f(ea_2.l(key), value)
                is String -> newState.f(ea_2.n(key), value)
                is Set<*> -> newState.f(ea_2.o(key), value as Set<String>)
            }
        }
        return k7.b_2(newState.a().toMutableMap(), true)
    }
}
