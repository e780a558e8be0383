package loading

import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog

/** The modal loading dialog shown while a boost admission is in flight. */
object LoadingDialogs {

    /** Shows a non-cancelable spinner with the given message on [activity] and returns it. */
    @JvmStatic
    fun show(activity: Activity, messageRes: Int): Dialog {
        val dialog = ProgressDialog(activity)
        dialog.setMessage(activity.getString(messageRes))
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }
}
