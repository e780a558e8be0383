/*
 * Keeps process-wide state for the XrayCore native engine and the SOCKS executor: running flags,
 * which JNI callbacks are registered, and the last KCP dual-send value sent to native code. Each
 * registration method clears any previous callback before setting the shared instance, and records
 * success in a flag. Stopping clears xrayRunning, and resetRuntimeState then clears every
 * registration flag, so later code sees the callbacks as unregistered. stopXray and
 * updateKcpDualSend serialize on lock, and SOCKS JNI work is serialized by a single-thread
 * executor.
 */
package booster.request

import XrayCore.XrayCore
import actions.SocksStopAction
import android.util.Log
import com.seldenia.booster.HuHuSolteZo
import com.seldenia.booster.utils.BoosterGlobals
import XrayCore.DialerController
import XrayCore.KcpSocketCallback
import app.booster.task3.CallbackAdapter
import socks.SocksExecutor
import java.util.concurrent.Callable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

object XrayLifecycleManager {

    val counter = AtomicLong(0)
    // Start generations that timed out: BoosterService marks them, XrayStartTask consumes the mark.
    val sessions = ConcurrentHashMap<Long, Boolean>()
    @Volatile
    var xrayRunning: Boolean = false

    @Volatile
    var socksRunning: Boolean = false
    /**
     * Guards stopXray and updateKcpDualSend so that a stop and a dual-send update never
     * interleave.
     */
    val lock = Any()
    
    @Volatile
    var logCallbackRegistered: Boolean = false
    
    @Volatile
    var dialerRegistered: Boolean = false
    
    @Volatile
    var kcpDualSendConfigured: Boolean = false

    /**
     * These shared callback instances are passed to XrayCore on every registration and are not
     * recreated per start.
     */
    val logCallback = CallbackAdapter(5)
    val dialerController: DialerController = NativeCallbackHub(4)

    var kcpCallbackRegistered: Boolean = false

    /**
     * Last value given to setKcpDualSend. Null means unknown, so the next configureKcpDualSend
     * always calls native code. Example: null against enabled=false differs, so JNI is called;
     * true against true skips the call.
     */
    var lastDualSend: Boolean? = null

    val kcpSocketCallback: KcpSocketCallback = NativeCallbackHub(5)

    /**
     * Its single worker thread runs SOCKS JNI work one call at a time, in submission order.
     */
    val socksExecutor = SocksExecutor(
        Executors.newSingleThreadExecutor(com.applovin.impl.communicator.a_2(10)),
        SocksStartAction(0),
        SocksStopAction(16),
        NativeSocks()::nativeSocksRunning
    )

    /**
     * Clears every registration flag. Outside GBox it forces dual-send off, and calls native code
     * only when the cached value is not already false. Inside GBox it skips JNI and sets the cache
     * to null, so a later configure call always sends its value.
     */
    fun resetRuntimeState() {
        logCallbackRegistered = false
        dialerRegistered = false
        kcpDualSendConfigured = false
        kcpCallbackRegistered = false
        if (!isGboxEnvironment()) {
            val desired = false
            if (lastDualSend != desired) {
                XrayCore.setKcpDualSend(desired)
            }
            lastDualSend = desired
        } else {
            lastDualSend = null
        }
    }

    /**
     * Stop failures are logged and never thrown, and resetRuntimeState runs even when stop throws.
     * xrayRunning is left unchanged.
     */
    fun stopAfterFailedStart() {
        try {
            val stopError = XrayCore.stop()
            if (stopError.isNotEmpty()) {
                logWarn("Xray stop after failed start returned: $stopError")
            }
        } catch (e: Exception) {
            logWarn("Xray stop after failed start threw: $e")
        } finally {
            try { resetRuntimeState() } catch (e: Exception) { logWarn("Xray callback cleanup after failed start threw: ${e.message}") }
        }
    }

    /**
     * Null directories are dropped. A case-insensitive path match on either the APK directory or
     * the native library directory counts as GBox.
     */
    fun isGboxEnvironment(): Boolean {
        val appInfo = HuHuSolteZo.context.applicationInfo
        val dirs = listOfNotNull(
            appInfo.sourceDir,
            appInfo.nativeLibraryDir
        )
        return dirs.any { it.contains("/com.gbox.android/_root/", ignoreCase = true) }
    }

    /**
     * A null or empty error string counts as success. A non-empty string or an exception leaves
     * dialerRegistered false.
     */
    fun registerDialerController() {
        try {
            // 清理旧的DialerController实例
            XrayCore.clearDialerController()
            
            val error = XrayCore.registerDialerController(dialerController)
            val hasError = error != null && error.isNotEmpty()
            if (hasError) {
                dialerRegistered = false
                logError("Failed to register DialerController: $error")
            } else {
                dialerRegistered = true
                logInfo("DialerController callback registered")
            }
        } catch (e: Exception) {
            dialerRegistered = false
            logError("Failed to register DialerController: ${e.message}")
        }
    }

    /**
     * The KCP callback is unbound and bound again only when forced or not yet registered. Any
     * exception clears both flags, so the next call rebinds. Dual-send goes over JNI only when
     * enabled differs from lastDualSend.
     */
    fun configureKcpDualSend(enabled: Boolean, forceKcpCallbackRebind: Boolean) {
        try {
            if (forceKcpCallbackRebind || !kcpCallbackRegistered) {
                XrayCore.registerKcpSocketCallback(null)
                XrayCore.registerKcpSocketCallback(kcpSocketCallback)
                kcpCallbackRegistered = true
            }
            kcpDualSendConfigured = true
            val changed = lastDualSend != enabled
            if (changed) {
                XrayCore.setKcpDualSend(enabled)
                lastDualSend = enabled
                logInfo("KCP dual-send configured, enabled=$enabled")
            } else {
                logDebug("KCP dual-send unchanged, skip JNI update: enabled=$enabled")
            }
        } catch (e: Exception) {
            kcpDualSendConfigured = false
            kcpCallbackRegistered = false
            logError("Failed to setup KCP dual-send callback: ${e.message}")
        }
    }

    /**
     * The old log callback is cleared before the shared one is set, and a failure leaves the flag
     * false.
     */
    fun registerLogCallback() {
        try {
            XrayCore.clearLogCallback()
            XrayCore.setLogCallback(logCallback)
            logCallbackRegistered = true
        } catch (e: Exception) {
            logCallbackRegistered = false
            logError("Failed to setup LogCallback: ${e.message}")
        }
    }

    /**
     * Waits at most 3000 ms for confirmStopped. A timeout, a failure or an interruption counts as
     * not confirmed, and an interruption restores the thread's interrupt flag. The result is only
     * logged.
     */
    fun awaitSocksStop() {
        // The check runs on the serial JNI executor, so it waits behind any queued start or stop
        val confirmed = try {
            socksExecutor.executor.submit(Callable { socksExecutor.confirmStopped() })
                .get(3000L, TimeUnit.MILLISECONDS)
        } catch (e: Exception) {
            if (e is InterruptedException) {
                Thread.currentThread().interrupt()
            }
            false
        }
        if (!confirmed) {
            logWarn("Socks stop not confirmed; new JNI starts remain serialized")
        }
    }

    /**
     * xrayRunning drops to false once stop returns, even with an error string. If stop throws, the
     * flag stays true and resetRuntimeState is skipped.
     */
    fun stopXray() {
        synchronized(lock) {
            if (xrayRunning) {
                try {
                    val error = XrayCore.stop()
                    xrayRunning = false
                    if (error.isNotEmpty()) {
                        logError("Xray stop returned error: $error")
                    }
                    resetRuntimeState()
                    logInfo("Xray stopped successfully")
                } catch (e: Exception) {
                    logError("Failed to stop Xray: $e")
                }
            } else {
                logInfo("Xray is not running")
            }
        }
    }

    /**
     * Skipped inside GBox or while Xray is not running; otherwise the existing KCP callback
     * binding is kept.
     */
    fun updateKcpDualSend(enabled: Boolean) {
        synchronized(lock) {
            if (isGboxEnvironment()) {
                logInfo("updateKcpDualSend: GBox environment, skip KCP JNI configuration")
                return
            }
            if (!xrayRunning) {
                logInfo("updateKcpDualSend: Xray 未运行，跳过")
                return
            }
            configureKcpDualSend(enabled, forceKcpCallbackRebind = false)
        }
    }

    // Debug messages go only to the hook and the configured logger, never to logcat
    private fun logDebug(message: String) {
        BoosterGlobals.logHook?.invoke(Log.DEBUG, "XrayLifecycleManager", message)
        if (BoosterGlobals.logger != null) {
            BoosterGlobals.logger!!.d("XrayLifecycleManager", message)
        }
    }

    /**
     * Info, warn and error messages take the same path: the hook first, then the logger, or logcat
     * when no logger is set.
     */
    private fun logInfo(message: String) {
        BoosterGlobals.logHook?.invoke(Log.INFO, "XrayLifecycleManager", message)
        if (BoosterGlobals.logger != null) {
            BoosterGlobals.logger!!.i("XrayLifecycleManager", message)
        } else {
            Log.i("XrayLifecycleManager", message)
        }
    }

    private fun logWarn(message: String) {
        BoosterGlobals.logHook?.invoke(Log.WARN, "XrayLifecycleManager", message)
        if (BoosterGlobals.logger != null) {
            BoosterGlobals.logger!!.w("XrayLifecycleManager", message)
        } else {
            Log.w("XrayLifecycleManager", message)
        }
    }

    private fun logError(message: String) {
        BoosterGlobals.logHook?.invoke(Log.ERROR, "XrayLifecycleManager", message)
        if (BoosterGlobals.logger != null) {
            BoosterGlobals.logger!!.e("XrayLifecycleManager", message)
        } else {
            Log.e("XrayLifecycleManager", message)
        }
    }
}
