/*
 * Answers config lookups from two in-memory maps and batches network fetches of the full config
 * among waiting listeners. getConfig reads synchronously: configCache first, then fetchedConfig,
 * which restoreConfig fills from shared preferences. requestConfig serves keys from configCache
 * and sends the missing ones through fetchBizConfig into fetchAllConfig. fetchAllConfig queues
 * listeners and launches at most one fetch while fetchStarted is set. notifyListeners later clears
 * that flag and hands configCache to every queued listener exactly once.
 */
package app.config2

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import app.channel.ConfigParser
import api.callback.SdkInitializer
import app.coroutines.ResumableTask
import app.host.HostState
import logging.Logger2
import com.renrinex.android.asdk.core.ASDKManager
import com.renrinex.android.asdk.core.log.LoggerFactory
import com.renrinex.android.asdk.core.net.entity.GetConfigReq
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet

object RainbowConfig {
    val LOG: Logger2
    val configCache: ConcurrentHashMap<String, String?>
    /**
     * Guards against launching a second fetch; set in fetchAllConfig under the object lock and
     * cleared only by notifyListeners.
     */
    private var fetchStarted: Boolean = false
    /**
     * Only restoreConfig writes here, and getConfig falls back to it when configCache lacks the
     * key.
     */
    val fetchedConfig: ConcurrentHashMap<String, String?>
    /**
     * Listeners wait here until the next notifyListeners. Being a set, registering the same
     * listener twice keeps one entry.
     */
    private val listeners: CopyOnWriteArraySet<ConfigListener>

    @JvmStatic
    fun getConfig(key: String): String? {
        // A key missing from both maps yields "" rather than null, but a key stored with a null
        // value returns null.
        if (configCache.containsKey(key)) {
            return configCache.get(key)
        }
        if (fetchedConfig.containsKey(key)) {
            return fetchedConfig.get(key)
        }
        return ""
    }

    @JvmStatic
    fun restoreConfig() {
        val start: Long = System.currentTimeMillis()
        val sp: SharedPreferences = ASDKManager.app.getSharedPreferences("rainbow_config", 0)
        val configStr: String? = sp.getString("config_key", "")
        // A missing or empty stored string leaves fetchedConfig unchanged.
        if (TextUtils.isEmpty(configStr)) {
            RainbowConfig.LOG.debug("sp from config is empty")
            return
        }
        val map: Map<String, String?> = ConfigParser.parse(configStr)
        RainbowConfig.LOG.debug(
            Thread.currentThread().name + " reStoreConfig cost: " + (System.currentTimeMillis() - start)
                    + ", map: " + map
        )
        if (!map.isEmpty()) {
            // Restored keys overwrite same-named entries, and other existing entries stay.
            fetchedConfig.putAll(map)
        }
        RainbowConfig.LOG.debug("recovered config size from sp: " + fetchedConfig.size)
    }

    @Synchronized
    fun keysToString(keys: Array<String>): String {
        var sb: StringBuilder?
        if (keys.isEmpty()) {
            return ""
        }
        // For ["a","b"] this builds "key:(index|key) 0:a 1:b ".
        sb = StringBuilder("key:(index|key) ")
        for ((index, key) in keys.withIndex()) {
            sb.append(index).append(":").append(key).append(" ")
        }
        return sb.toString()
    }

    fun requestSingleConfig(key: String, callback: StringCallback) {
        // Kind 2 makes ConfigCallback pass the key's value, or "" when absent, to callback.
        requestConfig(arrayOf<String>(key), ConfigCallback(2, key, callback))
    }

    @Synchronized
    fun fetchAllConfig(listener: ConfigListener, source: String) {
        // The listener is queued before the fetchStarted check, so a caller arriving during an
        // in-flight fetch is served by that same completion.
        listeners.add(listener)
        if (fetchStarted) {
            return
        }
        RainbowConfig.LOG.debug("fetchAllConfig full fetch, source: $source")
        fetchStarted = true
        val request = GetConfigReq()
        val context = ASDKManager.app
        val initializer = SdkInitializer(context)
        val callback = HostState(17)
        // The fetch runs on a new IO-dispatched scope, so this returns at once and listeners hear
        // nothing until notifyListeners runs.
        val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)
        scope.launch(
            block = ResumableTask(
                scope = initializer,
                arg = request,
                callback = callback,
                listener = null,
                kind = 13
            )
        )
    }

    @Synchronized
    fun fetchBizConfig(keys: Array<String>, originCallback: ConfigCallback) {
        // The kind-1 wrapper narrows the full configCache it later receives to just these keys.
        fetchAllConfig(ConfigCallback(1, keys, originCallback), "biz")
    }

    @Synchronized
    fun requestConfig(keys: Array<String>, listener: ConfigListener) {
        if (keys.isEmpty()) {
            RainbowConfig.LOG.info("keys is empty or  listener is null when request config")
            return
        }
        RainbowConfig.LOG.debug("request config: " + keysToString(keys) + ", useCache: true")
        val result: HashMap<String, String?>
        run {
            var i: Int
            val keysToFetch: MutableList<String> = ArrayList<String>()
            result = HashMap<String, String?>()
            i = 0
            while (i < keys.size) {
                val key = keys[i]
                val cached: String? = configCache.get(key)
                // A key that is absent, or cached with a null value, is treated as missing and
                // fetched.
                if (cached == null) {
                    keysToFetch.add(key)
                } else {
                    result.put(key, cached)
                }
                i++
            }
            if (keysToFetch.isEmpty()) {
                RainbowConfig.LOG.debug("使用缓存-缓存完整: " + keysToString(keys) + " 时, 直接回调.")
                // When every key is cached, the listener is called synchronously on the caller's
                // thread.
                listener.onResult(result)
                return
            }
            RainbowConfig.LOG.debug(
                "使用缓存-缓存缺失- " + keysToString(keys) + " 时, 缓存缺失:" + keysToFetch.joinToString() + ", 再次请求"
            )
            // Keys [a,b] with only a cached as "1" give result {a=1} and fetch [b]. If configCache
            // later holds {b=2,c=3}, kind 1 filters it to {b=2}, and kind 0 merges that into
            // {a=1,b=2} for listener.
            fetchBizConfig(
                keysToFetch.toTypedArray(),
                ConfigCallback(0, result, listener)
            )
            return
        }
    }

    @Synchronized
    fun notifyListeners() {
        RainbowConfig.LOG.debug("拉到数据进行回调. 待通知监听器个数:" + listeners.size)
        // Clearing the flag first lets a listener that requests again from its callback start a
        // fresh fetch. The set iterator works on a snapshot, so a listener added that way waits
        // for the next round.
        fetchStarted = false
        for (listener in listeners) {
            listener.onResult(configCache)
            // Removal means each registration fires only once per completed fetch.
            listeners.remove(listener)
        }
        RainbowConfig.LOG.info("listeners size: " + listeners.size)
    }

    init {
        LOG = LoggerFactory.getLogger("RainbowConfigUtilsLog")
        configCache = ConcurrentHashMap<String, String?>()
        fetchedConfig = ConcurrentHashMap<String, String?>()
        listeners = CopyOnWriteArraySet<ConfigListener>()
    }
}
