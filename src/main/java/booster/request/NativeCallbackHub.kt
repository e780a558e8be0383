/*
 * Receives callbacks from the native Xray core through one object that implements all five
 * callback interfaces. Probe results are routed by observerMode: mode 1 goes to ObserverManager's
 * burst observer listener, and every other mode goes to its observatory listener and then to
 * ObserverManager.reportProbeResult. Socket callbacks pass the native descriptor to NetworkManager
 * only while XrayLifecycleManager has the matching flag set. The probe and socket callbacks catch
 * their own exceptions, so a failure ends as a log line instead of leaving the handler.
 */
package booster.request

import XrayCore.BurstObserverCallback
import XrayCore.DialerController
import XrayCore.KcpSocketCallback
import XrayCore.ObservatoryCallback
import android.util.Log
import bridge.NativeCallback
import com.seldenia.booster.utils.BoosterGlobals

// Callbacks invoked by the native Xray core
@Suppress("unused")
internal class NativeCallbackHub(val observerMode: Int) :
    BurstObserverCallback,
    ObservatoryCallback,
    NativeCallback,
    DialerController,
    KcpSocketCallback {

    companion object {
        /**
         * Shared instance built with mode 0, so its probe results take the observatory branch.
         */
        val INSTANCE = NativeCallbackHub(0)
        /**
         * A one-shot action, separate from ObserverManager.burstObserverListener, that
         * clearListener runs and then drops.
         */
        var burstObserverListener: (() -> Unit)? = null
    }

    /** Runs the pending action once and clears it. */
    @Synchronized
    fun clearListener() {
        burstObserverListener?.invoke()
        // Cleared after it is invoked, so a second clearListener call does nothing until a new
        // action is set.
        burstObserverListener = null
    }

    // Mode 1 forwards to the burst observer, any other mode to the observatory
    override fun onProbeResult(probeURL: String, outboundTag: String, success: Boolean, errorCode: Long, errorReason: String) {
        when (observerMode) {
            1 -> {
                val listener = ObserverManager.burstObserverListener
                if (listener != null) {
                    try {
                        listener.onProbeResult(probeURL, outboundTag, success, errorCode, errorReason)
                    } catch (e: Exception) {
                        val errMsg = "Exception in burst observer callback: ${e.message}"
                        // The error goes to the log callback at priority 6, then to the logger or,
                        // when there is none, to android.util.Log.
                        BoosterGlobals.logCallback?.invoke(6, "ObserverManager", errMsg)
                        if (BoosterGlobals.logger != null) {
                            BoosterGlobals.logger!!.e("ObserverManager", errMsg)
                        } else {
                            Log.e("ObserverManager", errMsg)
                        }
                    }
                }
            }
            else -> {
                val listener = ObserverManager.observatoryListener
                if (listener != null) {
                    try {
                        listener.onProbeResult(probeURL, outboundTag, success, errorCode, errorReason)
                        // Runs only when an observatory listener exists and its callback returned
                        // without throwing; the burst branch has no such call.
                        ObserverManager.reportProbeResult(probeURL, outboundTag, success, errorCode, errorReason)
                    } catch (e: Exception) {
                        val errMsg = "Exception in observatory callback: ${e.message}"
                        BoosterGlobals.logCallback?.invoke(6, "ObserverManager", errMsg)
                        if (BoosterGlobals.logger != null) {
                            BoosterGlobals.logger!!.e("ObserverManager", errMsg)
                        } else {
                            Log.e("ObserverManager", errMsg)
                        }
                    }
                }
            }
        }
    }

    /**
     * Always answers uid 0 to the native side.
     */
    override fun getUid(): Long = 0L

    // DialerController: hands the dialed socket to the network manager when enabled
    override fun control(network: String, address: String, fd: Long, flag: Boolean) {
        try {
            if (!XrayLifecycleManager.dialerRegistered) return
            // The native descriptor arrives as a Long and is narrowed to Int for NetworkManager.
            NetworkManager.bindSocket(fd.toInt(), network, address, flag)
        } catch (t: Throwable) {
            // The inner try also keeps a failure inside the logging call from escaping.
            try {
                android.util.Log.w("NativeCallback", "DialerController.Control failed: ${t.javaClass.name}")
            } catch (_: Throwable) {
            }
        }
    }

    // KcpSocketCallback: binds the KCP socket when enabled
    override fun onKcpSocket(fd: Long, mux: Long) {
        try {
            // Returns before touching the socket unless KCP dual send was configured; fd and mux
            // are both narrowed to Int.
            if (!XrayLifecycleManager.kcpDualSendConfigured) return
            NetworkManager.bindKcpSocket(fd.toInt(), mux.toInt())
        } catch (t: Throwable) {
            try {
                android.util.Log.w("NativeCallback", "KcpSocketCallback.OnKcpSocket failed: ${t.javaClass.name}")
            } catch (_: Throwable) {
            }
        }
    }
}
