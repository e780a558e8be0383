package app.lag

import android.util.Log
import android.view.View


import com.obsator.report.NetChangeBroadcastReceiver




import app.core.AppContext
import app.monitor.AppUtils
import app.network.NetworkStatus
import app.report.PublicParams
import boostnet.BoostingChangeListeners


















import screenshot.ReplaySession
import screenshot.RecorderTags
import java.lang.reflect.Field




import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Runnable that runs one of several small tasks, selected by [kind], on [payload].
 * The program builds kind 3 (ReplayManager: the window-views spy) and 15
 * (NetChangeBroadcastReceiver: the boosting network status); the other kinds are set aside in
 * TaskDispatcherRoles.
 */
class TaskDispatcher(val payload: Any?, val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            3 -> {
                val session = payload as ReplaySession
                // A stopped session leaves the window manager untouched.
                if (session.stopped.get()) return
                try {
                    val instance = (RecorderTags.getInstanceMethod as Lazy<*>).value ?: return
                    val field = (RecorderTags.viewsField as Lazy<*>).value as Field? ?: return
                    val views = field.get(instance) as ArrayList<View>

                    // The current window views are added into the session's list, and that list
                    // then replaces the window manager's field. Views added later land in the
                    // session list.
                    val viewList = session.lock.lockAndGet().use {
                        val list = session.viewList
                        list.addAll(views)
                        list
                    }
                    field.set(instance, viewList)
                } catch (t: Throwable) {
                    Log.w("WindowManagerSpy", t)
                }
            }
            15 -> {
                val receiver=payload as NetChangeBroadcastReceiver
                val defaultState = NetChangeBroadcastReceiver.DEFAULT_NET_STATE
                PublicParams.refreshNetworkState()
                val networkLogger=AppUtils.logger
                val status=if(AppUtils.isNetworkAvailable(AppContext.getApplication())) NetworkStatus.connect else NetworkStatus.error
                val receiverLogger=receiver.logger
                receiverLogger.log(4, "onReceive, net status: $status")
                val notifierLogger=BoostingChangeListeners.logger
                val oldStatus=BoostingChangeListeners.status
                notifierLogger.log(4, "notifyBoostingNetChange, old: $oldStatus, new: $status")
                val currentStatus=BoostingChangeListeners.status
                // Listeners hear only real changes. The stored status is updated after they are
                // notified, so a listener reading BoostingChangeListeners.status during the callback
                // still sees the old value.
                if(status!=currentStatus){
                    val listeners=BoostingChangeListeners.listeners
                    // Iterating a CopyOnWriteArrayList works on a snapshot, so listeners added or
                    // removed during the loop don't disturb it.
                    for (listener in listeners){
                        listener.invoke(status)
                    }
                    BoostingChangeListeners.status=status
                }else{
                   notifierLogger.log(4, "notifyBoostingNetChange, Status same, ignore.")
                }
            }
        }
    }
}
