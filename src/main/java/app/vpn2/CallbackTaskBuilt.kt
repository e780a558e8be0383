package app.vpn2

import XrayCore.XrayCore
import android.os.Bundle
import android.os.Message
import android.os.Messenger
import android.os.Process
import android.os.RemoteException
import app.booster5.BoosterSettings
import booster.request.NetworkManager
import com.seldenia.booster.tuns.SocksTun
import java.io.File

/**
 * The mode decides how payload and extra are cast. Mode 0 is controller/session (BoosterService),
 * mode 1 the worker's setup probe and mode 2 the host's network settings (app.ipc.MessageDispatcher,
 * messages 1 and 4); the modes that nothing builds are set aside in CallbackTaskRoles. A wrong
 * pairing throws ClassCastException.
 */
class CallbackTask(private val mode: Int, private val payload: Any?, private val extra: Any?) : Runnable {
    constructor(controller: VpnController, configDir: String?, replyTo: Messenger?) : this(1, configDir, replyTo)

    override fun run() {
        when (mode) {
            0 -> {
                (payload as VpnController).reportStats(extra as ServiceSession, false)
                return
            }
            1 -> {
                val configDir = payload as String?
                val replyTo = extra as Messenger?
                val bundle = Bundle()
                bundle.putInt("pid", Process.myPid())
                try {
                    // The inner catch reports a LinkageError from setup. The outer catch covers
                    // other exceptions, including the IllegalArgumentException thrown when
                    // configDir is null. The reply carries the pid in every case.
                    try {
                        BoosterSettings.cacheDir = File(requireNotNull(configDir))
                        if (!SocksTun.isInit()) {
                            SocksTun.init()
                        }
                        try {
                            // A LinkageError here only leaves out "version". It never reaches the
                            // outer catch, so no "error" is set.
                            bundle.putString("version", XrayCore.version())
                        } catch (e: LinkageError) {
                            // a missing version is not reported as an error
                        }
                    } catch (e: LinkageError) {
                        bundle.putString("error", e.toString())
                    }
                } catch (e: Exception) {
                    bundle.putString("error", e.toString())
                }
                try {
                    val target = replyTo!!
                    val message = Message.obtain()
                    // The reply uses what 2 and carries pid, plus version and/or error.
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
                // Settings apply only when the bundle's generation equals the active session's
                // requestId, so a bundle from an earlier session is dropped.
                if (session != null && session.requestId == data.getLong("generation")) {
                    NetworkManager.kcpSendEnabled = data.getBoolean("kcp")
                    NetworkManager.setDualChannelEnabled(data.getBoolean("dual"))
                }
                return
            }
            else -> throw IllegalArgumentException("CallbackTask mode $mode")
        }
    }
}
