// Roles of DispatchTask that nothing builds or calls, set aside unchanged (out of the build).
package booster.route

import app.adapter.DispatchAdapter
import android.content.Context
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.credentials.exceptions.GetCredentialUnknownException
import androidx.credentials.exceptions.GetCredentialUnsupportedException
import app.misc.DelegateHolder
import booster.request.AccelerationSession
import booster.request.NetworkManager
import booster.request.NetworkStateInfo
import booster.request.ReportDispatcher
import booster.request.RouteProbeManager
import booster.request.SessionManager2
import callbacks.ResultCallback
import com.google.android.gms.internal.ads.ut1
import com.seldenia.booster.HuHuSolteZo
import com.seldenia.booster.dynamic.SetupLoader
import com.seldenia.booster.utils.BoosterGlobals
import com.obsator.R
import com.obsator.page.settings.DebugActivity
import com.varbto.utils.anr.AnrHandler
import creatives.CreativeStore
import credential.CredentialController
import credentialresult.CredentialResponse
import events.StateEvent
import holders.ListenerHolder
import io.appmetrica.analytics.billinginterface.internal.ProductInfo
import io.bidmachine.media3.common.util.BackgroundThreadStateHandler
import io.bidmachine.media3.common.util.NetworkTypeObserver
import io.bidmachine.media3.common.util.Util
import java.io.File
import java.io.Serializable
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref
import media.PlayerUpdate
import mediasource.SourceKey
import app.booster.metrics.MetricsCollector
import params.AnalyticsParam
import player.Handle
import player.PostTask
import player.UpdateEvent
import playback.PlayerState
import playback.Subscriber
import priority.JobPriority
import signin.SignInController
import statelisteners.AdRevenueListener
import telemetry.TransportContext
import telemetry.TransportRuntime
import transport.EventSender
import updates.UpdateListener
import viewtags.ViewTagSpec
import app.vpn2.BoosterSession
/**
 * Runs one job chosen by taskId, casting arg1 and arg2 to the types that job needs; a pair of the
 * wrong types throws ClassCastException at the failing cast.
 */
class DispatchTaskRoles(val taskId: Int, val arg1: Any?, val arg2: Any?) {

    /**
     * Ids 11, 13 and 17 have no branch of their own, so they, like any other unlisted or negative
     * id, reach the else branch and its BoosterSession cast.
     */
    fun run() {
        when (taskId) {
            0 -> com.vungle.ads.internal.session.b_2.a(arg1 as File, arg2 as String)
            1 -> {
                val view = arg1 as ViewTagSpec
                // Each view in the arg2 array gets the current System.nanoTime() under timeTagId
                // and a null tag under clearTagId; an id of -1 turns that step off, so with both
                // ids at -1 the views are untouched.
                for (v in arg2 as Array<View>) {
                    if (view.timeTagId != -1) {
                        v.setTag(view.timeTagId, System.nanoTime())
                    }
                    if (view.clearTagId != -1) {
                        v.setTag(view.clearTagId, null as Any?)
                    }
                }
            }
            2 -> {
                val controller = arg1 as SignInController
                val result = arg2 as CredentialResponse
                // The controller's callback must be a DelegateHolder, which is resumed with the
                // credential response as its result.
                val continuation = (controller.callback() as DelegateHolder)
                continuation.resumeWithResult(result)
            }
            3-> {
                val delegateHolder = arg1 as SignInController
                // The error is read from the ref's element when this runs, so the holder gets
                // whatever was last stored there, which may be null.
                val exceptionRef = arg2 as Ref.ObjectRef<*>
                val continuation = delegateHolder.callback() as DelegateHolder
                continuation.resumeWithError(exceptionRef.element)
            }
            4-> {
                val delegateHolder = arg1 as SignInController
                // Same path as the ref case above, but the exception arrives directly as arg2 and
                // must be a GetCredentialUnknownException.
                val exception = arg2 as GetCredentialUnknownException
                val continuation = delegateHolder.callback() as DelegateHolder
                continuation.resumeWithError(exception)
            }
            5 -> {
                val feedb = arg1 as EventSender
                val latch = arg2 as CountDownLatch
                try {
                    // The event's transport context, raised to HIGHEST priority by withPriority,
                    // goes to the runtime validator with 1 as its second argument.
                    val event = feedb.params
                    val priority = JobPriority.HIGHEST
                    val eventWithPriority = (event.transportContext as TransportContext).withPriority(priority)
                    TransportRuntime.getInstance().validator.validate(eventWithPriority, 1)
                } catch (ignore: Exception) {
                }
                // Any Exception above is swallowed, so this count-down still runs and a thread
                // waiting on the latch is released.
                latch.countDown()
            }
            6 -> {
                HuHuSolteZo.notifyLoaderProgress(arg1 as AccelerationSession, arg2 as SetupLoader)
            }
            // The roles are swapped in this branch: arg2 is the handler that receives the call and
            // arg1 is the file it handles.
            7 -> {
                (arg2 as AnrHandler).handleAnrFile(arg1 as File)
            }
            8 -> {
                com.vungle.ads.internal.ui.z.a(arg1 as com.vungle.ads.internal.ui.view.n, arg2 as String)
            }
            9 -> {
                BackgroundThreadStateHandler.c(arg1 as BackgroundThreadStateHandler, arg2 as AdRevenueListener)
            }
            10 -> {
                NetworkTypeObserver.a(arg1 as NetworkTypeObserver, arg2 as Context)
            }
            12 -> {
                Util.c(arg1 as Subscriber, arg2 as PlayerState)
            }
            14 -> {
                @Suppress("UNCHECKED_CAST")
                val fields = arg1 as LinkedHashMap<String, Any?>
                val tag = arg2 as String
                // The permits object is read once before the try, so finally releases that same
                // object even if the shared field changes meanwhile.
                val permits = ReportDispatcher.inFlightPermits
                try {
                    // Submits the fields under tag, with reportDefaultMonitor as the callback
                    // reference and false and null as the last two arguments.
                    ReportDispatcher.submit(
                        tag,
                        fields,
                        ReportDispatcher::reportDefaultMonitor,
                        false,
                        null
                    )
                } catch (e: Exception) {
                    // An Exception from submit is counted under vpn_control / submit_error rather
                    // than thrown, so it does not reach the caller of run.
                    MetricsCollector.increment(ReportDispatcher.counters, "vpn_control", "submit_error")
                } finally {
                    // Runs on success and on failure, so this branch releases one permit each time
                    // it runs.
                    permits.release()
                }
            }

            15 -> runRouteProbe()

            16 -> {
                val param = arg1 as AnalyticsParam
                val adapter = arg2 as DispatchAdapter
                // Identity check: the param reloads only while it is still bound to this exact
                // adapter object, not merely an equal one.
                if (param.adapter === adapter) {
                    param.reload()
                }
            }

            18 -> {
                val activity = arg1 as DebugActivity
                val msg = arg2 as CharSequence
                // The toast is skipped once the activity is finishing or destroyed, so a message
                // that arrives late is dropped.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
                }
            }

            19 -> {
                val store = (arg1 as CreativeStore)
                val creatives = arg2 as ArrayList<*>
                // arg2 must be an ArrayList; its items are saved through the static
                // CreativeStore.save with the flag true.
                CreativeStore.save(creatives, true)
            }

            20 -> {
                val callback = arg1 as ResultCallback
                val msg = arg2 as String
                com.vungle.ads.internal.util.p.a(msg, callback)
            }

            21 -> {
                // Mirrors the SignInController branches 2 to 4, with a CredentialController
                // supplying the callback instead.
                val controller = arg1 as CredentialController
                val result = arg2 as CredentialResponse
                (controller.callback() as DelegateHolder).resumeWithResult(result)
            }
            22-> {
                val delegateHolder = arg1 as CredentialController
                val exceptionRef = arg2 as Ref.ObjectRef<*>
                val continuation = delegateHolder.callback() as DelegateHolder
                continuation.resumeWithError(exceptionRef.element)
            }
            23-> {
                val delegateHolder = arg1 as CredentialController
                val exception = arg2 as GetCredentialUnknownException
                val continuation = delegateHolder.callback() as DelegateHolder
                continuation.resumeWithError(exception)
            }

            24-> {
                val delegateHolder = arg1 as CredentialController
                val exception = arg2 as GetCredentialUnsupportedException
                val continuation = delegateHolder.callback() as DelegateHolder
                continuation.resumeWithError(exception)
            }

            25-> {
                io.appmetrica.analytics.billing.impl.j.a(
                    arg1 as io.appmetrica.analytics.billing.impl.j,
                    arg2 as ProductInfo
                )
            }
            26-> {
                val holder = arg1 as ListenerHolder
                val update = arg2 as PlayerUpdate
                val s = holder.owner as PostTask
                val core = s.core
                // lastUpdate is set before the event is sent, so a listener that reads
                // core.lastUpdate while handling it sees the new update.
                core.lastUpdate = update
                core.listeners
                    .sendEvent(
                        25,
                        UpdateEvent(update)
                    )
            }
            27 -> runLoadStep()
            28 -> {
                @Suppress("UNCHECKED_CAST")
                val listeners = arg1 as List<UpdateListener>
                val event = arg2 as StateEvent
                // Listeners run in list order with the same payload; one that throws stops the
                // loop, and the exception leaves run.
                for (listener in listeners) {
                    listener.onUpdate(event.payload)
                }
            }
            else-> {
                val session = arg1 as BoosterSession
                val throwable = arg2 as RuntimeException
                // The abort reason names the exception's simple class, for example
                // worker_start_rejected: IllegalStateException.
                VpnClient.abortSession(
                    "worker_start_rejected: ${throwable::class.java.simpleName}",
                    session
                )
            }
        }
    }

    /**
     * Probes one network, stores the result under that network's key and logs the outcome; the
     * latch is counted down in finally, so a waiting thread is released whether the probe
     * succeeded, was skipped or failed.
     */
    private fun runRouteProbe() {
        val state = arg1 as NetworkStateInfo
        val completionSignal = arg2 as CountDownLatch

        try {
            // 网络有效性检查
            if (!NetworkManager.isNetworkAlive(state.network)) {
                // A network that died before probing is logged at WARN and skipped, and any
                // metrics stored for it earlier stay in the map.
                val message = "[${state.transportType}#${state.network}] Network no longer alive before probe, skip"

                BoosterGlobals.logCallback?.invoke(Log.WARN, TAG, message)
                BoosterGlobals.logger?.w(TAG, message) ?: Log.w(TAG, message)
                return
            }

            val probeMetrics = RouteProbeManager.probeNetwork(state)
            // Only the map write is synchronized; the probe itself runs outside
            // RouteProbeManager.lock, so a slow probe does not hold it.
            synchronized(RouteProbeManager.lock) {
                RouteProbeManager.metricsByNetwork[state.network] = probeMetrics
            }
            val successMessage = "[${state.transportType}#${state.network}] Probe completed: $probeMetrics"

            BoosterGlobals.logCallback?.invoke(Log.DEBUG, TAG, successMessage)
            // The success path has no Log.d fallback, unlike the warning and error paths, so with
            // no logger set only logCallback receives it.
            BoosterGlobals.logger?.d(TAG, successMessage)
        } catch (error: Throwable) {
            val errorMessage = "[${state.transportType}#${state.network}] Probe task failed: $error"

            BoosterGlobals.logCallback?.invoke(Log.ERROR, TAG, errorMessage)
            BoosterGlobals.logger?.e(TAG, errorMessage) ?: Log.e(TAG, errorMessage)
        } finally {
            completionSignal.countDown()
        }
    }

    private fun runLoadStep() {
        val step = arg1 as ListenerHolder
        val snapshot = arg2 as ut1
        // The empty block waits until no other thread holds the snapshot's monitor, and under the
        // Java memory model it makes writes done under that monitor visible here.
        synchronized(snapshot) {}
        val s = step.owner as PostTask
        val pipeline = s.core.collector
        // The tracker's current entry must be a SourceKey, or this cast throws; its event time
        // goes into both the send and the Handle.
        val eventTime = pipeline.eventFor(pipeline.tracker.current as SourceKey)
        pipeline.send(eventTime, 1020, Handle(eventTime, snapshot, 2))
    }

    companion object {
        private const val TAG = "RouteProbeManager"
    }
}
