/*
 * Removes one key from the registry store's entry map while holding the store's lock, but only
 * when built with enabled set to true. Otherwise invoking it changes nothing, and it still returns
 * Unit.
 */
package app.compose.bridge

import app.flags.ConfigFlagProvider
import cache.CacheRegistry
import kotlin.jvm.internal.Lambda
import java.util.LinkedHashMap

class RemoveCacheEntryAction(private val enabled: Boolean, private val registry: CacheRegistry, private val key: String) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        if (enabled) {
            val key = this.key
            val cacheStore = registry.store
            synchronized(cacheStore.lock as ConfigFlagProvider) {
                (cacheStore.entries as LinkedHashMap<Any?, Any?>).remove(key)
            }
        }
        return Unit
    }
}
