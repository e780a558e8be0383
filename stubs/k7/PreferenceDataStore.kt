// Stand-in: a piece of androidx DataStore 1.1 (not served; the served datastore-preferences-core 1.0.0 has no such names)
// under the minified names k7.d_2 (PreferenceDataStore: the preferences store over a delegate store) and k7.h.a
// (the preferences serializer's instance) that data.store.DataStoreDelegate builds.
package k7

class d_2(@JvmField val a: Any)

class h private constructor() {
    companion object {
        @JvmField
        val a = h()
    }
}
