/*
 * Shows toasts on the main thread, trying an installed custom view provider first and falling back
 * to a system toast. show hops to the main looper, showInternal consults the shared
 * customToastHandler, and installCustomToastViewProvider sets or clears that handler, which wraps
 * showCustomToast.
 */
package com.tencent.minigame.wrapper.extendcommon

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.widget.Toast

object MiniGameToast {

    /**
     * Bound to the main looper, so posted work always runs on the UI thread.
     */
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Volatile, so a provider installed on another thread is seen by showInternal on the main
     * thread.
     */
    @Volatile
    private var customToastHandler: ((Context, CharSequence, Int) -> Boolean)? = null

    private const val TAG = "MiniGameToast"

    /**
     * 显示 Toast：优先使用自定义 Toast，失败时回退到系统 Toast。
     */
    fun show(context: Context, text: CharSequence, duration: Int = Toast.LENGTH_SHORT) {
        // On the main thread the toast shows at once; elsewhere it is posted and show returns
        // first.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showInternal(context, text, duration)
        } else {
            mainHandler.post { showInternal(context, text, duration) }
        }
    }

    /**
     * 安装自定义 Toast View Provider（传 null 则卸载）。
     */
    fun installCustomToastViewProvider(provider: MiniGameToastViewProvider?) {
        // A null provider clears the handler, so later toasts go straight to the system toast.
        customToastHandler = provider?.let { p ->
            { context: Context, text: CharSequence, duration: Int -> showCustomToast(p, context, text, duration) }
        }
    }

    /** The handler installCustomToastViewProvider installs, under the name the program's lambdas call: [provider]'s toast, the default duration when none is given. */
    @JvmStatic
    fun a(provider: MiniGameToastViewProvider, context: Context, text: CharSequence, duration: Int?): Boolean =
        showCustomToast(provider, context, text, duration ?: Toast.LENGTH_SHORT)

    private fun showInternal(context: Context, text: CharSequence, duration: Int) {
        // A missing handler gives null, which is not true, so it counts as a failure; a thrown
        // exception is logged and also falls back.
        val custom = try {
            customToastHandler?.invoke(context, text, duration) == true
        } catch (e: Exception) {
            Log.e(TAG, "show custom toast failed", e)
            false
        }
        if (custom) return

        Toast.makeText(context, text, duration).show()
    }

    private fun showCustomToast(provider: MiniGameToastViewProvider, context: Context, text: CharSequence, duration: Int): Boolean {
        val holder = provider.createToastView(context, MiniGameToastViewParams(title = text))
        // Returning false makes showInternal use the system toast.
        if (holder == null) return false
        val toast = Toast(context.applicationContext)
        toast.duration = duration
        toast.view = holder.rootView
        // Custom toasts are centered with zero offsets.
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
        return true
    }

}
