// Roles of DispatchTask that nothing builds or calls, set aside unchanged (out of the build).
package app.task5

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.util.LongSparseArray
import androidx.credentials.exceptions.ClearCredentialUnknownException
import app.access.AccessConfigProvider
import app.auth.Token
import app.callback.ResponseDispatcher
import app.capture.CaptureManager
import app.dispatch6.EventNotifyManager
import app.download.DownloadListener
import app.download.DownloadManager2
import app.download.DownloadRequest
import app.feedback.FeedbackUploadTracker
import app.format.AigcToastUtil
import toast.ToastType
import app.intent.IntentHandler
import app.ipc.CueSerializer
import app.maintab.FragmentType
import app.misc.ClearStateCallback
import app.misc.FlagStore
import app.monitor.StackQueueCollector
import app.playback.HeaderNames
import app.playback.PostTask
import app.pool.ValueConsumer
import app.render.EventTask
import app.render.RendererHost
import app.render.StateHolder
import app.resource.ResourceHandle
import app.result.ResultEvent
import app.result.TaskResult
import app.runtime.PeriodRef
import app.runtime.ResourceKeys
import app.toast.LoadingToast
import app.work.CallableTask
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.internal.ads.gh0
import com.google.android.gms.internal.ads.pr_2
import com.google.android.gms.internal.ads.ut1
import com.google.android.gms.tasks.TaskCompletionSource
import com.obsator.LoginActivity
import com.obsator.page.feedback.FeedbackActivity
import com.obsator.page.motivate.MyBoostTimeActivity
import com.obsator.view.HorizontalMultiFunctionListView
import com.obsator.view.PZMainTabLabelView
import com.tencent.vellevel.looper.meta.StackQueue
import com.vungle.ads.BidTokenCallback
import com.vungle.ads.internal.load.k
import com.vungle.ads.internal.persistence.FilePreferences
import com.vungle.ads.internal.y2_2
import io.bidmachine.ads.networks.gam_dynamic.InternalAdLoadData
import io.bidmachine.ads.networks.gam_dynamic.InternalLoadListener
import io.bidmachine.utils.BMError
import java.io.File
import java.util.Locale

/**
 * run picks one action by type and casts task and data to whatever that branch expects, so a
 * mismatched pair throws ClassCastException. Types 5, 14, 15, 17 and 19, like any value outside 0
 * to 27, fall into the else branch, which also throws when data is null.
 */
class DispatchTaskRoles(val type: Int, val task: Any?, val data: Any?) : Runnable {
    override fun run() {
        // The AdValue is converted before it reaches onPaidEvent, so the listener never sees the
        // raw value.
        when (type) {            0 -> (task as InterstitialPaidListenerThree).listener.onPaidEvent(AllowAllHostnameVerifier.convertAdValue(data as AdValue))
            1 -> {
                val gh0Task = task as gh0
                val loadAdError = data as LoadAdError
                val internalLoadListener = gh0Task.d as InternalLoadListener
                val adController = gh0Task.c as AdController
                // Every load failure here is reported as NoFill, carrying the code and message
                // from the LoadAdError.
                val error = BMError(BMError.NoFill, loadAdError.code, loadAdError.message)
                internalLoadListener.onAdLoadFailed(adController, error)
            }
            2 -> {
                val gh0Task = task as gh0
                val rewardedAd = data as RewardedAd?
                val internalAd = gh0Task.c as AdController
                var internalAdLoadData: InternalAdLoadData? = null

                // With a null ad the load data stays null, but both onAdLoaded calls below still
                // run.
                if (rewardedAd != null) {
                    val price = AllowAllHostnameVerifier.extractEstimatedPrice(rewardedAd, arrayOf("zzb", "zza", "b", "k", "ae"))
                    val info = rewardedAd.getResponseInfo().toString()
                    internalAdLoadData = InternalAdLoadData(price, info)
                }
                // The controller is told about the load before the listener is.
                internalAd.onAdLoaded(internalAdLoadData)
                (gh0Task.d as InternalLoadListener).onAdLoaded(internalAd, internalAdLoadData)
            }

            // Same conversion as type 0, delivered through the tracker's listener instead.
            3 -> (task as AnalyticsTracker).listener.onPaidEvent(AllowAllHostnameVerifier.convertAdValue((data as AdValue)))
            4 -> io.bidmachine.rendering.internal.animation.a_2.b(
                task as io.bidmachine.rendering.internal.animation.a_2,
                data as Runnable
            )
            6 -> y2_2.a((task as BidTokenCallback), data as Lazy<Nothing>)


            7 -> {
                (task as EventNotifyManager).run {
                    // Entering and leaving the monitor on data makes this thread wait until no
                    // other thread holds it before the event is sent.
                    synchronized(data as ut1) {}
                    val collector = (owner as PostTask).host.eventCollector
                    collector.send(
                        collector.createEvent(collector.tracker.current as PeriodRef),
                        1013,
                        HeaderNames(28)
                    )
                }
            }
            8 -> {
                (task as ResourceHandle).run {
                    val result = data as TaskResult
                    // When the manager's handler is null, the safe call skips the post and the
                    // result is dropped.
                    val manager = (owner as RendererHost).eventManager
                    (manager.handler as Handler?)?.post(EventTask(manager, result, 2))
                }
            }
            9 -> com.vungle.ads.internal.load.c_2.a(
                task as com.vungle.ads.internal.load.i,
                data as com.vungle.ads.internal.model.b_2
            )
            10 -> k.a(task as com.vungle.ads.internal.load.l, data as Throwable)
            // The string in data is stored with the value false.
            11 -> (task as FlagStore).put(data as String, false)
            12 -> (task as IntentHandler).handle(data as Intent)

            13 -> {
                (task as CallableTask).run {
                    (data as TaskCompletionSource<Any?>).run {
                        try {
                            // Only Exception is caught, so an Error thrown by call propagates and
                            // leaves the completion source unfinished.
                            setResult(call())
                        } catch (e: Exception) {
                            setException(e)
                        }
                    }
                }
            }
            16 -> ResponseDispatcher.dispatch(task as CaptureManager, data as LongSparseArray<Any?>)
            18 -> {
                (task as PZMainTabLabelView).run {
                    (data as FragmentType).let { type ->
                        showCheckedState()
                        // The checked state is shown before the animation for the fragment type's
                        // drawable starts.
                        loadAnimation(type.drawable)
                    }
                }
            }
            20 -> FilePreferences.a(task as File, data as HashMap<String, Any?>)
            21 -> (task as CueSerializer).accept(data)
            22 -> (task as ResourceKeys).handle(data as ResultEvent)
            // notifyListeners reads task and data itself, so it needs the same pairing as the
            // other branches.
            23 -> notifyListeners()
            24 -> {
                (task as StackQueueCollector).run {
                    val stackQueue = data as StackQueue
                    com.tencent.vellevel.looper.meta.b_2.b(stackQueue)
                    // recycleCount grows by one for the incoming queue and by one more for each
                    // dropped queue; with 21 pending entries it rises by 22 while dropCount rises
                    // by 21.
                    val recycled = recycleCount
                    recycled.incrementAndGet()
                    val queues = stackQueueMap
                    // Past 20 pending queues, every queued entry is dropped and recycled.
                    if (queues.size > 20) {
                        val enumeration = queues.keys()
                        while (enumeration.hasMoreElements()) {
                            val key = enumeration.nextElement() ?: continue
                            // remove returns null when the key is already gone, so only entries
                            // actually taken out count as dropped.
                            val queue = queues.remove(key)
                            if (queue != null) {
                                dropCount.incrementAndGet()
                                com.tencent.vellevel.looper.meta.b_2.b(queue)
                                recycled.incrementAndGet()
                            }
                        }
                    }
                    // onCollected runs whether or not the trim happened.
                    onCollected()
                }
            }
            25 -> com.vungle.ads.internal.platform.c_2.a(
                task as com.vungle.ads.internal.platform.c_2,
                data as ValueConsumer
            )
            26 -> {
                val callback = task as ClearStateCallback
                val exception = data as Exception
                // Only the message is carried over, and it may be null.
                callback.onError(ClearCredentialUnknownException(exception.message))
            }
            27 -> {
                val holder = task as pr_2
                val request = data as DownloadRequest
                (holder.d as StateHolder).submit(request, 3)
            }
            else -> (task as ClearStateCallback).onError(data!!)
        }
    }

    // Tells every registered listener about the token while holding the manager's lock.
    private fun notifyListeners() {
        val manager = task as DownloadManager2
        val token = data as Token
        // Holding the manager's lock keeps the loop from running alongside other code that
        // synchronizes on the same lock, and each listener gets onUpdate with false.
        synchronized(manager.lock) {
            for (listener in manager.listeners as ArrayList<DownloadListener>) {
                listener.onUpdate(token, false)
            }
        }
    }

}
