package app.coroutines

import android.util.Log
import android.view.View
import com.renrinex.android.asdk.channel.web.PayWebViewActivity
import com.renrinex.android.asdk.channel.web.PayWebViewHalfScreenActivity
import java.lang.reflect.Field
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Runs one of several posted tasks on [target], chosen by [kind].
 */
class DeferredActionRunnable(
    private val target: Any,
    private val kind: Int,
) : Runnable {

    /**
     * The kind fixes the cast of target, so a target of the wrong type throws ClassCastException.
     * Kinds other than 8, 9 and 10 (built nowhere) stand aside in DeferredActionRunnableRoles.
     */
    override fun run() {
        when (kind) {
            // 8 is View.GONE.
            8 -> (target as PayWebViewActivity).progressBar.visibility = 8
            9 -> (target as PayWebViewHalfScreenActivity).progressBar.visibility = 8
            10 -> {
                val spy = target as screenshot.RootViewsMonitor
                // Skipped while spy.stopped is set. The view list is swapped through
                // reflection; a null manager or field skips the swap, and any failure is logged,
                // not rethrown.
                if (!spy.stopped.get()) {
                    val swap = { views: ArrayList<View> -> screenshot.ViewTrackingList(spy).apply { addAll(views) } }
                    try {
                        val windowManager = (screenshot.RecorderTags.getInstanceMethod as Lazy<*>).value
                        if (windowManager != null) {
                            val viewsField = (screenshot.RecorderTags.viewsField as Lazy<*>).value as Field?
                            if (viewsField != null) {
                                val views = viewsField.get(windowManager) as ArrayList<View>
                                viewsField.set(windowManager, swap.invoke(views))
                            }
                        }
                    } catch (e: Throwable) {
                        Log.w("WindowManagerSpy", e)
                    }
                }
            }
        }
    }

}
