/*
 * Shows a short custom toast near the bottom of the screen, callable from any thread. Calls made
 * off the main thread post a TaskRunnable to mainHandler and return without building the toast
 * themselves.
 */
package app.toast

import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast

import com.jalravia.R

import app.core.AppContext
import app.task.TaskRunnable

/** 底部短提示。任意线程可调，内部会切到主线程。 */
object AccToast {
    val mainHandler = Handler(Looper.getMainLooper())

    fun show(message: String) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(TaskRunnable(message, 5))
            return
        }
        val ctx = AppContext.get()
        val toast = Toast(ctx)
        val view = LayoutInflater.from(ctx).inflate(R.layout.acc_toast_layout, null)
        view.findViewById<TextView>(R.id.toast_text).text = message
        toast.view = view
        toast.duration = Toast.LENGTH_SHORT
        // 104 dp converted to pixels; at density 2.0 the toast sits 208 px above the bottom edge.
        val offsetPx = (104 * ctx.resources.displayMetrics.density).toInt()
        toast.setGravity(Gravity.BOTTOM, 0, offsetPx)
        toast.show()
    }
}
