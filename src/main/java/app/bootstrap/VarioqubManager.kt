/*
 * Starts AppMetrica and Varioqub once, then activates and fetches remote config, gathering refresh
 * callbacks so that overlapping refreshConfig calls share a single fetch. initialize sets
 * initialized only after Varioqub.init succeeds, then activates and refreshes the startup
 * namespace. refreshConfig queues callbacks under pendingLock and starts a fetch only when none is
 * running. flushCallbacks clears the fetching flag and passes one result to every queued callback,
 * and exceptions thrown by callbacks are discarded.
 */
package app.bootstrap

import android.content.Context
import androidx.compose.runtime.p
import app.dispatch4.ValueMapper
import com.dallevex.lorvavel.core.VarioqubFetchListener
import com.yandex.varioqub.appmetricaadapter.AppMetricaAdapter
import com.yandex.varioqub.config.Varioqub
import com.yandex.varioqub.config.VarioqubSettings
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Lightweight Varioqub manager.
 *
 * Pattern:
 * 1. initialize(context)
 * 2. activateRouteConfig(reason)
 * 3. refreshConfig(reason) for backend update
 */
object VarioqubManager {

    /**
     * Guards pendingCallbacks and fetching. Null entries are allowed in the list and are skipped
     * when callbacks are delivered.
     */
    private val pendingLock = Any()
    private val pendingCallbacks = mutableListOf<((Boolean) -> Unit)?>()

    @Volatile
    private var initialized = false

    /**
     * Set on the first call and never reset, so a skipped or failed initialization is not tried
     * again.
     */
    @Volatile
    private var initStarted = false

    /**
     * Read and written only inside pendingLock.
     */
    private var fetching = false

    @Synchronized
    fun initialize(context: Context) {
        if (initStarted) {
            return
        }
        initStarted = true

        val appContext = context.applicationContext
        try {
            // With either credential blank, the method returns with initialized still false, so
            // later refreshConfig calls fail their callbacks at once.
            if (APPMETRICA_API_KEY.isBlank() ||
                APPMETRICA_APP_ID.isBlank()
            ) {
                Logger.logger.logRaw(5, "Varioqub disabled: AppMetrica credentials are not configured")
                return
            }

            val metricaConfig = AppMetricaConfig.newConfigBuilder(
                APPMETRICA_API_KEY,
            ).build()
            AppMetrica.activate(appContext, metricaConfig)

            val varioqubSettings = VarioqubSettings.Builder(
                "appmetrica.$APPMETRICA_APP_ID",
            )
                .withThrottleInterval(60L)
                .build()
            val adapter = AppMetricaAdapter(appContext)

            Varioqub.init(
                varioqubSettings,
                adapter,
                appContext,
            )
            // Set before activation and refresh; otherwise the refreshConfig call just below would
            // fail immediately.
            initialized = true

            activateRouteConfig(CONFIG_NAMESPACE)
            refreshConfig(reason = CONFIG_NAMESPACE)
            Logger.logger.logRaw(5, "Varioqub initialization varioqub_startup--")
        } catch (throwable: Throwable) {
            // Any throwable during setup, including from the activation or refresh steps, leaves
            // initialized false.
            initialized = false
            Logger.logger.logRaw(5, "Varioqub initialization failed: ${throwable.message}")
        }
    }

    fun refreshConfig(reason: String, callback: RefreshCallback? = null) {
        synchronized(pendingLock) {
            if (callback != null) {
                pendingCallbacks.add(callback)
            }

            if (!initialized) {
                // Not initialized: every pending callback fails right away.
                val failedCallbacks = pendingCallbacks.toList()
                pendingCallbacks.clear()
                failedCallbacks.forEach { pending ->
                    pending?.let { invokeCallbackSafely(it, false) }
                }
                return
            }
            // When a fetch is already running, the new callback just waits in the queue for that
            // fetch's flushCallbacks.
            if (fetching) {
                return
            }
            // The lock is released before the fetch starts; fetching stays true until
            // flushCallbacks runs.
            fetching = true
        }

        runCatching {
            Varioqub.fetchConfig(VarioqubFetchListener(reason))
        }.onFailure { throwable ->
            Logger.logger.logRaw(5, "Varioqub refresh failed: ${throwable.message}")
            // If starting the fetch throws, every queued callback gets false and fetching is
            // reset.
            flushCallbacks(false)
        }
    }

    fun activateRouteConfig(namespace: String, callback: ValueMapper? = null) {
        // Shared with the listener given to activateConfig; the failure path calls the callback
        // with false only while this flag is still false.
        val callbackInvoked = AtomicBoolean(false)
        runCatching {
            Varioqub.activateConfig(p(14, namespace, callbackInvoked, callback))
        }.onFailure { throwable ->
            Logger.logger.logRaw(5, "Activate Varioqub route config failed: ${throwable.message}")
            if (callbackInvoked.compareAndSet(false, true)) {
                callback?.let { runCatching { it.invoke(false) } }
            }
        }
    }

    fun flushCallbacks(success: Boolean) {
        // The queue is copied and cleared under the lock, and the callbacks run outside it, so a
        // callback can queue a new refresh without modifying the list being iterated.
        val callbacks = synchronized(pendingLock) {
            fetching = false
            val copy = pendingCallbacks.toList()
            pendingCallbacks.clear()
            copy
        }

        callbacks.forEach { callback ->
            callback?.let { invokeCallbackSafely(it, success) }
        }
    }

    /**
     * Exceptions are swallowed so that one failing callback does not keep the rest from running.
     */
    private fun invokeCallbackSafely(callback: (Boolean) -> Unit, success: Boolean) {
        runCatching {
            callback.invoke(success)
        }
    }

    private const val APPMETRICA_API_KEY = "<APPMETRICA_API_KEY>"
    private const val APPMETRICA_APP_ID = "<APPMETRICA_APP_ID>"
    private const val CONFIG_NAMESPACE = "varioqub_startup"
}
