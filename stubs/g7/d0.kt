// Stand-in: a piece of androidx DataStore 1.1 (not served; the served datastore-preferences-core 1.0.0 has no such names)
// under the minified name g7.d0.j that data.store.DataStoreDelegate hands its storage: the single-process coordinator
// producer (each call gives the lock that orders one file's reads and writes).
package g7

class d0 private constructor() {
    companion object {
        @JvmField
        val j: () -> Any = { java.util.concurrent.locks.ReentrantLock() }
    }
}
