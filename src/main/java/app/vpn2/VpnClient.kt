package app.vpn2

import android.os.Handler
import android.os.Looper
import android.os.Messenger

/**
 * This process's side of the VPN worker. HuHuSolteZo.setup turns remote mode on when
 * BoosterService is declared in another process than the app; the tunnel, route probing and
 * dual-channel handling then run in that worker, and this process only talks to it through
 * Messenger. The other names for the mode flag are the ones the SDK's callers read.
 */
object VpnClient {
    @JvmField
    val instance: VpnClient = this

    /** Guards the worker connection state; setup also takes the object's own monitor. */
    @JvmField
    val lock = Any()

    @Volatile
    var isRemote = false

    val isRemoteEnabled: Boolean get() = isRemote
    val remoteEnabled: Boolean get() = isRemote
    val active: Boolean get() = isRemote
    val useVpnWorker: Boolean get() = isRemote

    /** The worker's control messenger while this process is bound to it. */
    @Volatile
    var host: Messenger? = null

    val isVpnConnected: Boolean get() = host != null

    /** The native core version the worker reported, for reports sent from this process. */
    @Volatile
    var coreVersion: String? = null

    /** The external id and backend session id whose start receipt is awaited; read under instance's monitor. */
    var pendingReceipt: Pair<String, String>? = null

    /** Set by the start that claimed the backend, with an empty backend id until it is known. */
    var backendOwner: Pair<String, String>?
        get() = pendingReceipt
        set(value) {
            pendingReceipt = value
        }

    @JvmField
    val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun getMainHandler(): Handler = handler
}
