// Stand-in: a piece of androidx DataStore 1.1 (not served; the served datastore-preferences-core 1.0.0 has no such names)
// under the minified name vip.subscription.cancel.a0 that data.store.DataStoreDelegate builds: the data store
// (storage, initializers run before the first read, corruption handler, scope), held; no read or write is called.
package vip.subscription.cancel

class a0(
    @JvmField val storage: f0,
    @JvmField val initializers: List<Any?>,
    @JvmField val corruptionHandler: g7.b_2,
    @JvmField val scope: kotlinx.coroutines.CoroutineScope
)
