package app.util2

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.os.IInterface
import android.os.RemoteException
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Keeps one bound service ([intent], logged as "ServiceConnMgrImpl"): the connection's work runs,
 * in order, on a handler thread named after [name] (ServiceConnectionDispatcher kind 0 posts its
 * connect and disconnect tasks here). [converter] turns the connected binder into the service's
 * interface. When the service disconnects (TaskRunnable kind 21) or its binder dies, the binder is
 * unlinked and cleared and the disconnect listeners are told, once per binder.
 */
class ServiceConnManager(
    @JvmField val context: Context,
    @JvmField val name: String,
    @JvmField val intent: Intent,
    @JvmField val converter: Any?,
) {
    private val handler: Handler by lazy { Handler(HandlerThread(name).apply { start() }.looper) }

    /** The connected service; null while none is. */
    @JvmField
    var binder: IInterface? = null

    @JvmField
    var connected = false

    /** Told when the connected service goes away. */
    @JvmField
    val disconnectListeners = CopyOnWriteArrayList<Runnable>()

    /** The service's process died: the same cleanup as a disconnect, on this manager's thread. */
    @JvmField
    val deathRecipient: IBinder.DeathRecipient = object : IBinder.DeathRecipient {
        override fun binderDied() {
            post {
                val service = binder
                if (service != null) {
                    service.asBinder().unlinkToDeath(this, 0)
                    binder = null
                    notifyOnDisconnected()
                }
                connected = false
            }
        }
    }

    /**
     * The service connected (ServiceConnectionDispatcher kind 0's connect task, run on this manager's thread): the
     * binder becomes the service's interface through [converter] (a function of the binder; without one the binder
     * itself stands as the interface), its death is watched and the manager counts as connected.
     */
    fun onConnected(service: IBinder?) {
        connected = true
        if (service == null) {
            return
        }
        @Suppress("UNCHECKED_CAST")
        val iface = (converter as? (IBinder) -> IInterface?)?.invoke(service) ?: IInterface { service }
        try {
            service.linkToDeath(deathRecipient, 0)
        } catch (e: RemoteException) {
            // Already dead: nothing is kept, as after a disconnect.
            connected = false
            return
        }
        binder = iface
    }

    fun post(task: Runnable) {
        handler.post(task)
    }

    fun notifyOnDisconnected() {
        for (listener in disconnectListeners) {
            listener.run()
        }
    }
}
