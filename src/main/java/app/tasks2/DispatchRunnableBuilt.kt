package app.tasks2

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.IntentFilter
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import androidx.lifecycle.f1_2

import app.compat.PermissionChecker
import app.minigame.DismissReceiverListener
import app.minigame.InitTask
import app.minigame.LaunchInitializer
import app.minigame.MiniGameRuntime

import com.obsator.R
import com.obsator.wxminigame.FirstFrameReceiver

import java.lang.ref.WeakReference

import kotlin.jvm.internal.Ref

// Shows the launch-loading dialog (kind 8, the only kind the program builds; the other kinds
// stand aside in DispatchRunnableRoles) for the generation it was posted with.
class DispatchRunnable(
    private val value: Int,
    private val context: Context,
    private val onReady: LaunchInitializer
) : Runnable {

    override fun run() {
        // A newer dismiss generation since this was posted makes this run a no-op, so a
        // stale request never shows a dialog.
        if (value == MiniGameRuntime.loadingGeneration) {
            val dialog = MiniGameRuntime.shortcutDialog
            // No second dialog while one is showing, and a Dialog needs an Activity
            // context.
            if ((dialog == null || !dialog.isShowing) && context is Activity) {
                var activity: Activity = context
                if (!activity.isFinishing && !activity.isDestroyed) {
                    var shownDialog: Dialog? = null
                    val activityRef = MiniGameRuntime.hostActivityRef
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
                        // From here the dialog, and the stored activity reference, use the
                        // loading screen instead of the passed context.
                        activity = activity2
                    }
                    try {
                        val newDialog = Dialog(activity, R.style.Theme_MiniGameLaunchLoading)
                        // Not cancelable, so only code or the dismiss path can close it.
                        newDialog.setCancelable(false)
                        newDialog.setContentView(LayoutInflater.from(activity).inflate(R.layout.pz_dialog_minigame_auth_loading, null))
                        val receiverRef = Ref.ObjectRef<Any?>()
                        val dismissedRef = Ref.BooleanRef()
                        // The listener gets the refs while they are still empty; they are
                        // filled only after show and registration succeed.
                        newDialog.setOnDismissListener(DismissReceiverListener(dismissedRef, newDialog, receiverRef, activity))
                        // Any failure after creation dismisses the dialog and rethrows to
                        // the outer catch, which logs it and leaves shownDialog null.
                        try {
                            val window = newDialog.window
                            if (window != null) {
                                // Transparent background, no dimming, and -1 for both
                                // sizes gives a full-screen window.
                                window.setBackgroundDrawable(ColorDrawable(0))
                                window.setDimAmount(0.0f)
                                window.setLayout(-1, -1)
                            }
                            newDialog.show()
                            onReady.invoke()
                            val onFirstFrame = InitTask(0)
                            val receiver = FirstFrameReceiver(activity) { onFirstFrame.invoke() }
                            PermissionChecker.registerReceiver(activity, receiver, IntentFilter("com.obsator.minigame.FIRST_FRAME"), 4)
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
                    // Runs on failure too, so the stored dialog becomes null.
                    MiniGameRuntime.shortcutDialog = shownDialog
                    MiniGameRuntime.shortcutDialogActivity = WeakReference(activity)
                    val handler = MiniGameRuntime.mainHandler
                    val dispatcher = MiniGameRuntime.dispatcher
                    // Removing first keeps a single pending timeout; each show restarts
                    // the 60000 ms (60 s) wait.
                    handler.removeCallbacks(dispatcher)
                    handler.postDelayed(dispatcher, 60000L)
                }
            }
        }
    }
}
