// Stand-in: androidx DataStore's SharedPreferencesView (the old shared preferences a migration reads) under the
// minified name i7.e: a = the SharedPreferences, b = the keys to migrate (null: all of them).
package i7

import android.content.SharedPreferences

class e(@JvmField val a: SharedPreferences, @JvmField val b: Set<String>?)
