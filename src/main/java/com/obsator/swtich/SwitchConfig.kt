package com.obsator.swtich

import rainbow.config.ConfigCallback
import rainbow.config.RainbowConfigManager
import java.util.AbstractMap
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Reads of the remote switch config that RainbowConfigManager fetches (and restores from its
 * preferences when a fetch brings nothing).
 */
object SwitchConfig {
    /** Run after every fetch of the whole config (RainbowConfigManager.onConfigFetched). */
    @JvmField
    val updateListeners = CopyOnWriteArraySet<() -> Unit>()

    /** Told of the whole config after every fetch, until removed. */
    @JvmField
    val listeners = CopyOnWriteArraySet<SwitchListener>()

    /** The value of [key]; "" when the config has no such key. */
    @JvmStatic
    fun queryConfig(key: String): String = getValue(key) ?: ""

    /** The value of [key], or null when the config has no such key. */
    @JvmStatic
    fun getValue(key: String): String? = RainbowConfigManager.configCache[key]

    @JvmStatic
    fun getConfig(key: String): String? = getValue(key)

    /**
     * Hands [handler] the values of [keys]: from the cache when [useCache] and every key is
     * there, otherwise after a fetch of the config.
     */
    @JvmStatic
    fun registerKeys(keys: Array<String>, useCache: Boolean, handler: FlagSupplier) {
        val callback = ConfigCallback { map -> handler.onConfigUpdated(map) }
        if (useCache) {
            RainbowConfigManager.getConfig(keys, callback)
        } else {
            RainbowConfigManager.fetchBizConfig(keys, callback)
        }
    }

    /** Like [registerKeys], with [onUpdate] run on the values of [keys]. */
    @JvmStatic
    fun addKeyListener(keys: Array<String>, useCache: Boolean, onUpdate: (AbstractMap<*, *>) -> Unit) =
        registerKeys(keys, useCache, object : FlagSupplier {
            override fun onConfigUpdated(map: AbstractMap<*, *>) = onUpdate(map)
        })
}
