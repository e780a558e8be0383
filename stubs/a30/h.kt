// Stand-in: a piece of androidx DataStore 1.1 (not served; the served datastore-preferences-core 1.0.0 has no such names)
// under the minified name a30.h: DataMigrationInitializer's initializer (the migrations it runs before the first
// read; completion is the suspend lambda's continuation, null when built).
package a30

class h(@JvmField val a: List<Any?>, @JvmField val completion: kotlin.coroutines.Continuation<Any?>?)
