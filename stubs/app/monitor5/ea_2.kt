// Stand-in: androidx DataStore's PreferencesKeys (longKey, stringKey, stringSetKey) under the minified name
// app.monitor5.ea_2 (l, n, o) that data.store.SharedPrefsMigration calls.
package app.monitor5

import k7.e

object ea_2 {
    @JvmStatic
    fun l(name: String): e<Long> = e(name)

    @JvmStatic
    fun n(name: String): e<String> = e(name)

    @JvmStatic
    fun o(name: String): e<Set<String>> = e(name)
}
