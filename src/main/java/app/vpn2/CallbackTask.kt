// Roles of CallbackTask that nothing builds or calls, set aside unchanged (out of the build).
package app.vpn2

import XrayCore.XrayCore
import app.analytics.ApiResponse
import android.os.Bundle
import android.os.Message
import android.os.Messenger
import android.os.Process
import android.os.RemoteException
import com.seldenia.booster.tuns.SocksTun
import booster.request.NetworkManager
import app.booster5.BoosterSettings
import transport.ApiCall
import java.io.File
import java.io.IOException
/**
 * Runs one of several callback roles chosen by mode, casting payload and extra to the types that
 * role expects, so a mismatched pair fails with a ClassCastException inside run.
 */
class CallbackTaskRoles(private val mode: Int, private val payload: Any?, private val extra: Any?) {
    /**
     * Starts the mode 1 role with configDir as payload and replyTo as extra.
     */
    constructor(controller: VpnController, configDir: String?, replyTo: Messenger?) : this(1, configDir, replyTo)

    fun run() {
        when (mode) {
            1 -> {
                // Mode 1 sets up the tunnel side and reports back: the bundle always carries this
                // process id, plus the core version on success or an error string on failure.
                val configDir = payload as String?
                val replyTo = extra as Messenger?
                val bundle = Bundle()
                bundle.putInt("pid", Process.myPid())
                try {
                    try {
                        // A null configDir makes requireNotNull throw IllegalArgumentException,
                        // which the outer catch turns into an error entry.
                        BoosterSettings.cacheDir = File(requireNotNull(configDir))
                        // init runs once per process; later passes skip it.
                        if (!SocksTun.isInit()) {
                            SocksTun.init()
                        }
                        try {
                            bundle.putString("version", XrayCore.version())
                        } catch (e: LinkageError) {
                            // a missing version is not reported as an error
                        }
                    } catch (e: LinkageError) {
                        // LinkageError is not an Exception, so it needs this inner catch; a native
                        // library that cannot load is reported instead of ending the process.
                        bundle.putString("error", e.toString())
                    }
                } catch (e: Exception) {
                    bundle.putString("error", e.toString())
                }
                try {
                    val target = replyTo!!
                    val message = Message.obtain()
                    // Reply code 2 carries the bundle built above back to the caller.
                    message.what = 2
                    message.data = bundle
                    message.replyTo = null
                    target.send(message)
                } catch (e: RemoteException) {
                    // the caller is gone
                }
                return
            }
            2 -> {
                val controller = payload as VpnController
                val data = extra as Bundle
                val session = controller.activeSession
                // Flags apply only when the bundle's generation equals the active session's
                // request id, so a toggle meant for an older session is dropped.
                if (session != null && session.requestId == data.getLong("generation")) {
                    NetworkManager.kcpSendEnabled = data.getBoolean("kcp")
                    NetworkManager.setDualChannelEnabled(data.getBoolean("dual"))
                }
                return
            }
            3 -> {
                val call = payload as ApiCall
                val error = extra as IOException
                // Network failures go to both error callbacks with code 1, the second also getting
                // the call's event; a null message becomes "unknown exception".
                call.callbacks.dispatchError(1, error.message ?: "unknown exception")
                call.callbacks.dispatchErrorWithRequest(call.event, 1, error.message ?: "unknown exception")
                return
            }
            else -> {
                val response = payload as ApiResponse
                val callbacks = (extra as ApiCall).callbacks
                val success = response.isSuccess
                val message = response.message
                val code = response.code
                // Success goes to errorHandler's onResponse when one is set; failure goes to both
                // error callbacks with the response's own code and message.
                if (success) {
                    callbacks.errorHandler?.onResponse(response)
                } else {
                    callbacks.dispatchError(code, message)
                    callbacks.dispatchErrorWithRequest(response.request, code, message)
                }
                return
            }
        }
    }
}
