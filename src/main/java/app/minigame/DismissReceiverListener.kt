package app.minigame

import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.DialogInterface
import kotlin.jvm.internal.Ref

/**
 * The launch loading dialog's dismiss listener (see app.tasks2.DispatchRunnable kind 8): the
 * first-frame receiver registered for the dialog goes with it, and the launcher forgets the dialog
 * if it still holds this one. [registered] and [receiverRef] are filled only once the dialog showed
 * and the receiver was registered.
 */
class DismissReceiverListener(
    private val registered: Ref.BooleanRef,
    private val dialog: Dialog,
    private val receiverRef: Ref.ObjectRef<Any?>,
    private val activity: Activity,
) : DialogInterface.OnDismissListener {

    override fun onDismiss(dismissed: DialogInterface) {
        if (registered.element) {
            registered.element = false
            // The activity may already have dropped the receiver; that is not an error here.
            runCatching { activity.unregisterReceiver(receiverRef.element as BroadcastReceiver) }
            receiverRef.element = null
        }
        if (MiniGameRuntime.shortcutDialog === dialog) {
            MiniGameRuntime.shortcutDialog = null
            MiniGameRuntime.shortcutDialogActivity = null
        }
    }
}
