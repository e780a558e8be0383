package ui

import android.view.View
import android.widget.TextView
import com.obsator.R
import com.obsator.page.settings.DebugActivity

/**
 * Work posted to the UI thread, picked by kind. 18: DebugActivity.appendLog adds a line of text
 * to the screen's info text view.
 */
class UiRunnable(val kind: Int, val target: Any, val payload: Any?) : Runnable {
    override fun run() {
        val activity = target as DebugActivity
        val view = activity.findViewById<TextView>(R.id.tv_uid_alsara)
        val old = view.text
        view.text = if (old.isNullOrEmpty()) payload.toString() else "$old\n$payload"
        view.visibility = View.VISIBLE
    }
}
