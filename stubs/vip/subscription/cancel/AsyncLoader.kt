// Stand-in: androidx DataStore 1.1's data store implementation and its final state (not served; the
// served datastore-preferences-core 1.0.0 has no such names) under the names vip.subscription.cancel
// gives them: the storage connection (made on first use, closed when the store's scope ends) and
// the cached state (a failure ends in a ConnectedState holding the cause); a read goes through the
// reader it is given. Nothing is written.
package vip.subscription.cancel

import app.loader.LoaderConnection

/** The store's state holder: post replaces the current state. */
class LoaderStatus(initial: Any?) {
    @Volatile
    private var state: Any? = initial

    fun post(value: Any?) {
        state = value
    }

    fun current(): Any? = state

    /** The current state's version (0 while nothing was read). */
    fun value(): Int = (state as? LoadedState<*>)?.version ?: 0
}

/** Data read from the store, with the version it was read at. */
class LoadedState<T>(@JvmField val value: T, @JvmField val version: Int)

/** A read that failed: its cause and the version of the state the store still holds. */
class LoadFailure<T>(@JvmField val cause: Throwable, @JvmField val version: Int)

/** The state a store ends in: [cause] is why it ended. */
class ConnectedState(@JvmField val cause: Throwable?)

class AsyncLoader<T>(connect: () -> LoaderConnection, private val read: suspend () -> T) {
    @JvmField val connection: Lazy<LoaderConnection> = lazy(connect)
    @JvmField val status = LoaderStatus(null)
    private var version = 0

    /** Reads the data (the store's reader) as a new state version and keeps it as the current state. */
    suspend fun load(requireLock: Boolean): LoadedState<T> {
        val state = LoadedState(read(), ++version)
        status.post(state)
        return state
    }

    /** The state a failed read falls back on: the current one. */
    fun fallback(): LoaderStatus = status
}
