// Stand-in for Jetpack Compose runtime's SnapshotStateObserver (Compose is not served): it runs a
// block for a scope and keeps the scope's change callback. The stand-in Compose records no state
// reads, so a change reaches the callback only through notifyChanged.
package androidx.compose.runtime.snapshots

class SnapshotStateObserver {
    private val callbacks = LinkedHashMap<Any, (Any) -> Unit>()

    /** Runs [block] for [scope]; [onValueChangedForScope] gets [scope] when what it read changes. */
    fun observe(scope: Any, block: () -> Any?, onValueChangedForScope: (Any) -> Unit) {
        synchronized(callbacks) { callbacks[scope] = onValueChangedForScope }
        block()
    }

    /** Tells [scope]'s callback that what its block read has changed. */
    fun notifyChanged(scope: Any) {
        val callback = synchronized(callbacks) { callbacks[scope] } ?: return
        callback(scope)
    }

    /** Forgets every scope. */
    fun clear() {
        synchronized(callbacks) { callbacks.clear() }
    }
}
