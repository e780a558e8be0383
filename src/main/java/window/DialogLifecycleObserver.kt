package window

import android.app.Dialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Ties a prompt dialog of the home screen to its activity: when the activity is destroyed while
 * the dialog still shows, the dialog is dismissed, so it does not leak the window. Kind 1 is the
 * low-quota dialog (item: its RecommendationTarget), kind 2 the trial gift dialog (item: the gift).
 * The dialog's own dismiss action removes this observer.
 */
class DialogLifecycleObserver(
    val kind: Int,
    val item: Any?,
    private val dialog: Dialog?,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            source.lifecycle.removeObserver(this)
            if (dialog?.isShowing == true) dialog.dismiss()
        }
    }
}
