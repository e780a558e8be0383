package cache

/**
 * A registry of cached entries kept in one store; whoever changes the entries holds the store's
 * lock (app.compose.bridge.RemoveCacheEntryAction removes a key that way).
 */
class CacheRegistry(@JvmField val store: Store) {

    /** The entries map and the object that guards it. */
    class Store(@JvmField val lock: Any, @JvmField val entries: Any)
}
