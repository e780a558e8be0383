/*
 * Shows a centered toast in one of three states (loading, success or fail) with an optional
 * message. A single Toast, rotation animator and state are kept in this object and shared across
 * calls, so every call hops to the main thread first. A loading toast reuses the existing Toast,
 * while success and fail replace it. dismiss only acts when the last shown state was LOADING.
 */
package app.toast

import android.animation.ObjectAnimator
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.obsator.base_view.R


import analytics.TaskRunner

import app.core.AppContext

object LoadingToast {
    val mainHandler = Handler(Looper.getMainLooper())
    var toast: Toast? = null
    var rotateAnimator: ObjectAnimator? = null
    /**
     * The last state passed to show, or null after a loading toast is dismissed.
     */
    var state: LoadingState? = null

    fun dismiss() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(TaskRunner(10))
            return
        }
        // Success and fail toasts are never cancelled here; they stay up for their own LENGTH_LONG
        // duration.
        if (state == LoadingState.LOADING) {
            rotateAnimator?.cancel()
            rotateAnimator = null
            toast?.cancel()
            state = null
        }
    }

    fun showFail(message: String?) {
        show(message, LoadingState.FAIL)
    }

    fun show(message: String?, state: LoadingState) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Re-posts the same call with the same arguments so that the view work and the shared
            // fields are only touched on the main thread.
            mainHandler.post { show(message, state) }
            return
        }
        val ctx = AppContext.get()
        val container = FrameLayout(ctx)
        // The FrameLayout only supplies layout params for inflation; the view is not attached to
        // it.
        val content = LayoutInflater.from(ctx).inflate(R.layout.layout_pz_toast, container, false)
        val iconView = content.findViewById<ImageView>(R.id.icon_iv)
        val textView = content.findViewById<TextView>(R.id.text_view)
        // Stops the spinner of the previous call before a new icon is set up, and resets the
        // rotation it may have left behind.
        rotateAnimator?.cancel()
        rotateAnimator = null
        iconView.rotation = 0f
        when (state) {
            LoadingState.LOADING -> {
                iconView.setImageResource(R.drawable.ic_loading)
                iconView.visibility = View.VISIBLE
                // Spins counter-clockwise at a constant speed, one turn every 1500 ms, until it is
                // cancelled by a later show or by dismiss.
                val animator = ObjectAnimator.ofFloat(iconView, "rotation", 0f, -359f)
                animator.repeatCount = ObjectAnimator.INFINITE
                animator.duration = 1500L
                animator.interpolator = LinearInterpolator()
                animator.start()
                rotateAnimator = animator
            }
            LoadingState.SUCCESS -> {
                iconView.setImageResource(R.drawable.ic_loading_success)
                iconView.visibility = View.VISIBLE
            }
            LoadingState.FAIL -> {
                iconView.setImageResource(R.drawable.ic_loading_fail)
                iconView.visibility = View.VISIBLE
            }
        }
        // A null or empty message hides the text view, so only the icon is shown.
        if (message.isNullOrEmpty()) {
            textView.text = ""
            textView.visibility = View.GONE
        } else {
            textView.text = message
            textView.visibility = View.VISIBLE
        }
        try {
            // Non-loading states cancel and drop the current toast so a new one is built; LOADING
            // keeps the existing toast and swaps its view.
            if (state != LoadingState.LOADING) {
                toast?.cancel()
                toast = null
            }
            val t = toast ?: Toast(ctx).also { toast = it }
            t.view = content
            t.setGravity(Gravity.CENTER, 0, 0)
            t.duration = Toast.LENGTH_LONG
            t.show()
        } catch (ignored: Exception) { }
        this.state = state
    }
}
