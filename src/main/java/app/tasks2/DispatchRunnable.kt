// Roles of DispatchRunnable that nothing builds or calls, set aside unchanged (out of the build).
package app.tasks2

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.util.Pair
import android.view.LayoutInflater
import androidx.lifecycle.f1_2

import app.carrier.CarrierTabMediator
import app.compat.PermissionChecker
import app.dispatch.IndexedCallback
import app.ipc.AccessPolicy
import app.ipc.AdController
import app.minigame.DismissReceiverListener
import app.minigame.InitTask
import app.minigame.LaunchInitializer
import app.minigame.MiniGameRuntime

import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.obsator.R
import com.obsator.wxminigame.FirstFrameReceiver
import com.tencent.minigame.wrapper.extendcommon.MiniGameToast
import com.unity3d.ads.InitializationListener
import com.unity3d.services.core.properties.SdkProperties
import com.vungle.ads.internal.util.j
import com.yandex.varioqub.config.impl.Q

import io.bidmachine.media3.common.util.ListenerSet
import io.bidmachine.media3.exoplayer.drm.DrmSessionEventListener
import io.bidmachine.media3.exoplayer.j1_2
import io.bidmachine.media3.exoplayer.source.MediaSource

import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArraySet

import kotlin.jvm.internal.Ref

import yads.vz2
import yads.yz2

// Runs one of several tasks, selected by kind, with the captured value and objects.
class DispatchRunnableRoles private constructor(
    val kind: Int,
    val value: Int,
    val first: Any?,
    val second: Any?
) : Runnable {

    /**
     * Fixes kind at 8, the launch-loading branch, so callers pass only the generation value, the
     * context and the callback to run once the dialog shows.
     */
    constructor(value: Int, context: Context, onReady: LaunchInitializer) : this(8, value, context, onReady)

    /**
     * This and the next constructor forward the same four values to the primary one and differ
     * only in where value sits in the argument list.
     */
    constructor(first: Any?, value: Int, second: Any?, kind: Int) : this(kind, value, first, second)

    constructor(first: Any?, second: Any?, value: Int, kind: Int) : this(kind, value, first, second)

    /**
     * The branch is chosen by kind, and any kind other than 0 to 10 falls to the else branch. Each
     * cast throws ClassCastException if first or second has another type, and that happens only
     * when run executes, not at construction.
     */
    override fun run() {
        when (kind) {
            0 -> Q.a(first as Q, value, second as () -> Any?)
            1 -> MaxAdPlacer.b(first as MaxAdPlacer, value, second as Collection<*>)
            2 -> MiniGameToast.c(first as Context, second as CharSequence, value)
            3 -> SdkProperties.d(first as InitializationListener, value, second as String)
            4 -> {
                // The set is copy-on-write, so the loop walks a snapshot, and holders added or
                // removed while event.invoke runs do not disturb it.
                val holders = first as CopyOnWriteArraySet<AdController>
                val event = second as AccessPolicy
                for (holder in holders) {
                    // A released holder is skipped entirely: it gets no flag, no notified mark and
                    // no event.
                    if (!holder.released) {
                        // The value -1 means there is no flag to record. With value 3, 3 is added
                        // to flags before the listener is notified; with -1 the listener is only
                        // notified.
                        if (value != -1) {
                            holder.flags.add(value)
                        }
                        holder.notified = true
                        event.invoke(holder.listener)
                    }
                }
            }
            5 -> yz2.a(first as CopyOnWriteArraySet<*>, value, second as vz2)
            6 -> {
                val owner = first as j1_2
                val pair = second as Pair<*, *>
                // The pair carries the int and the MediaPeriodId passed to onDrmSessionAcquired,
                // and value goes in as the third argument.
                owner.c.h.onDrmSessionAcquired(pair.first as Int, pair.second as MediaSource.MediaPeriodId, value)
            }
            7 -> DrmSessionEventListener.EventDispatcher.f(
                first as DrmSessionEventListener.EventDispatcher,
                second as DrmSessionEventListener,
                value
            )
            8 -> {
                val context = first as Context
                val onReady = second as LaunchInitializer
                // This task does nothing unless the generation captured at construction still
                // equals the current one, so a load that has since been superseded does not open a
                // dialog.
                if (value == MiniGameRuntime.loadingGeneration) {
                    val dialog = MiniGameRuntime.shortcutDialog
                    // The task gives up if a shortcut dialog is already on screen or the context
                    // is not an Activity.
                    if ((dialog == null || !dialog.isShowing) && context is Activity) {
                        var activity: Activity = context
                        if (!activity.isFinishing && !activity.isDestroyed) {
                            var shownDialog: Dialog? = null
                            val activityRef = MiniGameRuntime.hostActivityRef
                            // The reference may be null or cleared, and either case gives a null
                            // activity2, which ends the task below unless it equals the context.
                            val activity2 = activityRef?.get() as Activity?
                            // Another activity may only host the dialog if it is this app's download loading screen.
                            if (activity2 != context) {
                                if (activity2 == null || activity2.packageName != activity.packageName) {
                                    return
                                }
                                if (activity2.javaClass.name != "com.tencent.minigame_bridge.DownloadLoadingActivity") {
                                    return
                                }
                                if (activity2.isFinishing || activity2.isDestroyed) {
                                    return
                                }
                                // Once the checks pass, the dialog is attached to the loading
                                // activity instead of the context.
                                activity = activity2
                            }
                            try {
                                val newDialog = Dialog(activity, R.style.Theme_MiniGameLaunchLoading)
                                newDialog.setCancelable(false)
                                newDialog.setContentView(LayoutInflater.from(activity).inflate(R.layout.pz_dialog_minigame_auth_loading, null))
                                // These refs are shared with the dismiss listener, which is
                                // installed before show, so the listener sees the receiver and the
                                // dismissed flag only after they are filled in below.
                                val receiverRef = Ref.ObjectRef<Any?>()
                                val dismissedRef = Ref.BooleanRef()
                                newDialog.setOnDismissListener(DismissReceiverListener(dismissedRef, newDialog, receiverRef, activity))
                                try {
                                    val window = newDialog.window
                                    if (window != null) {
                                        // The dialog gets a transparent background and no dim, and
                                        // -1 for both sizes makes its window match the parent in
                                        // width and height.
                                        window.setBackgroundDrawable(ColorDrawable(0))
                                        window.setDimAmount(0.0f)
                                        window.setLayout(-1, -1)
                                    }
                                    newDialog.show()
                                    // onReady runs only after show returns without throwing, so a
                                    // failed show never triggers it.
                                    onReady.invoke()
                                    val onFirstFrame = InitTask(0)
                                    val receiver = FirstFrameReceiver(activity) { onFirstFrame.invoke() }
                                    PermissionChecker.registerReceiver(activity, receiver, IntentFilter("com.obsator.minigame.FIRST_FRAME"), 4)
                                    // Both refs are set only after the receiver is registered, so
                                    // a dismissal before this point finds no receiver and a false
                                    // flag.
                                    receiverRef.element = receiver
                                    dismissedRef.element = true
                                    shownDialog = newDialog
                                } catch (throwable: Throwable) {
                                    newDialog.dismiss()
                                    throw throwable
                                }
                            } catch (throwable2: Throwable) {
                                val log = MiniGameRuntime.log
                                f1_2.v("showLaunchLoading failed: ", throwable2.message, log, 5)
                            }
                            // These fields are written even after a failure, so a later task sees
                            // null rather than a stale dialog. The activity is held weakly, so the
                            // field does not keep it alive.
                            MiniGameRuntime.shortcutDialog = shownDialog
                            MiniGameRuntime.shortcutDialogActivity = WeakReference(activity)
                            val handler = MiniGameRuntime.mainHandler
                            val dispatcher = MiniGameRuntime.dispatcher
                            // Removing before reposting leaves at most one pending dispatcher, and
                            // every attempt restarts the 60000 ms (60 s) delay.
                            handler.removeCallbacks(dispatcher)
                            handler.postDelayed(dispatcher, 60000L)
                        }
                    }
                }
            }
            9 -> {
                // The mediator's callback must be an IndexedCallback, and it receives value and
                // second without any conversion.
                val mediator = first as CarrierTabMediator
                (mediator.callback as IndexedCallback).call(value, second)
            }
            10 -> ListenerSet.a(first as CopyOnWriteArraySet<*>, value, second as ListenerSet.Event<*>)
            else -> {
                // This branch covers every kind outside 0 to 10, not just kind 11.
                val target = first as j
                val bitmap = second as Bitmap
                com.vungle.ads.internal.util.i.a(target, bitmap, value)
            }
        }
    }
}
