// Stand-in: a piece of androidx DataStore 1.1 (not served; the served datastore-preferences-core 1.0.0 has no such names)
// under the minified name vip.subscription.cancel.f0 that data.store.DataStoreDelegate builds: the file storage
// (serializer, coordinator producer, path producer), held.
package vip.subscription.cancel

class f0(@JvmField val serializer: Any?, @JvmField val coordinatorProducer: () -> Any, @JvmField val producePath: () -> Any?)
