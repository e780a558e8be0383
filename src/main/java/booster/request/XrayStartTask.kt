/*
 * Starts the Xray core under the lifecycle manager's lock, as a Callable that returns a Result. It
 * checks the manager's sessions map for its startId both before and after the native start. An
 * entry there is treated as a timeout, so a start that finishes late is undone with
 * stopAfterFailedStart. Between the two checks it resets the manager's registration flags, sets up
 * or clears the log callback, registers the dialer controller, configures KCP dual-send outside
 * GBox, and then calls XrayCore.start.
 */
package booster.request

import XrayCore.XrayCore as XrayCore_2
import android.util.Log
import app.booster5.BoosterSettings
import com.seldenia.booster.HuHuSolteZo
import com.seldenia.booster.api.ILogger
import com.seldenia.booster.utils.BoosterGlobals
import java.util.concurrent.Callable
import java.util.concurrent.TimeoutException

internal class XrayStartTask(
    private val controller: XrayLifecycleManager,
    private val datDir: String,
    private val configPath: String,
    private val startId: Long,
) : Callable<Result<Unit>> {
    /**
     * Holding controller.lock serialises this with other code that takes the same lock, so the
     * running check and the start cannot interleave with another start.
     */
    override fun call(): Result<Unit> = synchronized(controller.lock) {
        // An entry for startId here means the start was already abandoned, so nothing native is
        // touched.
        if (controller.sessions.remove(startId) != null) {
            return@synchronized Result.failure(TimeoutException("Xray start timeout after 10000ms"))
        }
        if (controller.xrayRunning) {
            logW("Xray is already running after waiting for lifecycle lock")
            return@synchronized Result.success(Unit)
        }

        val isGboxEnvironment = controller.isGboxEnvironment()
        // These flags are cleared before the registration calls below, so they reflect only what
        // this start sets up.
        controller.logCallbackRegistered = false
        controller.dialerRegistered = false
        controller.kcpDualSendConfigured = false
        controller.kcpCallbackRegistered = false
        controller.lastDualSend = null
        if (BoosterSettings.proxyEnabled) {
            HuHuSolteZo.notifyAccStep(1122, "setup Xray log callback")
            controller.registerLogCallback()
        } else {
            try {
                XrayCore_2.clearLogCallback()
            } catch (e: Exception) {
                logE("Failed to clear LogCallback: ${e.message}")
            }
        }
        HuHuSolteZo.notifyAccStep(1123, "register callback dialer controller")
        controller.registerDialerController()  //注册DialerController回调处理任务

        if (isGboxEnvironment) {
            HuHuSolteZo.notifyAccStep(1124, "skip KCP setup in GBox environment")
            logI("GBox environment detected, skip all KCP JNI configuration")
        } else {
            // Dual-send requires dual-channel and KCP send to both be enabled, plus at least two
            // active networks. The KCP callback is rebound even when dual-send is off.
            val dualSendEnabled = NetworkManager.dualChannelEnabled &&
                    NetworkManager.kcpSendEnabled &&
                    NetworkManager.getActiveNetworks().size >= 2
            HuHuSolteZo.notifyAccStep(1124, "setup KCP dual-send callback, enabled=$dualSendEnabled")
            controller.configureKcpDualSend(dualSendEnabled, forceKcpCallbackRebind = true)
        }

        HuHuSolteZo.notifyAccStep(1125, "start XrayCore.start(), datDir=$datDir, configPath=$configPath, maxMemory=$DEFAULT_MAX_MEMORY_BYTES")
        // If start throws, the session entry and any partial native state are cleaned up before
        // the exception leaves call.
        val result = try {
            XrayCore_2.start(datDir, configPath, DEFAULT_MAX_MEMORY_BYTES)    //启动核心
        } catch (e: Exception) {
            controller.sessions.remove(startId)
            controller.stopAfterFailedStart()
            throw e
        }

        // Checked again because the start may outlast the timeout. The core is then stopped, so it
        // is not left running after the caller has been told it failed.
        if (controller.sessions.remove(startId) != null) {
            logW("Xray start finished after timeout, cleaning up native state")
            controller.stopAfterFailedStart()
            return@synchronized Result.failure(TimeoutException("Xray start timeout after 10000ms"))
        }
        // An empty string from start means success, and only then is xrayRunning set.
        return@synchronized if (result.isEmpty()) {
            controller.xrayRunning = true
            logI("Xray started successfully")
            Result.success(Unit)
        } else {
            logE("Failed to start Xray: $result")
            controller.stopAfterFailedStart()
            Result.failure(Exception(result))
        }
    }

    private fun logI(message: String) {
        BoosterGlobals.logCallback?.invoke(4, TAG, message)
        val logger: ILogger? = BoosterGlobals.logger
        if (logger != null) {
            logger.i(TAG, message)
        } else {
            Log.i(TAG, message)
        }
    }

    private fun logW(message: String) {
        BoosterGlobals.logCallback?.invoke(5, TAG, message)
        val logger: ILogger? = BoosterGlobals.logger
        if (logger != null) {
            logger.w(TAG, message)
        } else {
            Log.w(TAG, message)
        }
    }

    private fun logE(message: String) {
        BoosterGlobals.logCallback?.invoke(6, TAG, message)
        val logger: ILogger? = BoosterGlobals.logger
        if (logger != null) {
            logger.e(TAG, message)
        } else {
            Log.e(TAG, message)
        }
    }

    private companion object {
        const val TAG = "XrayLifecycleManager"
        /**
         * This is 64 MiB (64 × 1024 × 1024 bytes), passed as the maxMemory argument of
         * XrayCore.start.
         */
        const val DEFAULT_MAX_MEMORY_BYTES = 67108864L
    }
}
