package app.auth2

import android.app.Activity
import android.app.Dialog
import app.minigame.WxMiniGameLauncher
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Two-argument callbacks told apart by kind. Kind 4: the end of the mini-game plugin install that
 * BridgeDispatchAction.performLaunch starts, told (success, message) through v kind 26. It runs once:
 * it dismisses the module loading dialog, clears the launch state so a later launch can start, and
 * tells each waiting launch listener the result. Kind 7: one frame of Animatable.animateBy (value, velocity).
 */
class ScreenLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
) : (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        4 -> {
            val done = first as AtomicBoolean
            val activity = second as Activity?
            val dialog = third as Dialog?
            if (done.compareAndSet(false, true)) {
                if (dialog != null && activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    runCatching { dialog.dismiss() }.onFailure { error ->
                        WxMiniGameLauncher.log.logCrash(5, "dismiss module loading failed", error)
                    }
                }
                if (WxMiniGameLauncher.launchDialog === dialog) {
                    WxMiniGameLauncher.launchDialog = null
                    WxMiniGameLauncher.launchDialogActivity = null
                }
                WxMiniGameLauncher.launchFlag = false
                val waiting = ArrayList(WxMiniGameLauncher.pendingActions)
                WxMiniGameLauncher.pendingActions.clear()
                for (listener in waiting) {
                    @Suppress("UNCHECKED_CAST")
                    (listener as? (Any?, Any?) -> Any?)?.invoke(p1 as Boolean, p2 as String?)
                }
            }
            Unit
        }
        7 -> {
            // An animateBy frame (TaskDelayCoroutine): scroll by the change since the last frame;
            // the scrolled amount moves the last value on.
            val last = first as kotlin.jvm.internal.Ref.FloatRef
            val delta = (p1 as Float) - last.element
            last.element += (second as app.splash2.Animatable).scrollBy(delta, third as app.splash2.AnimationScope?)
            Unit
        }
        else -> throw IllegalArgumentException("ScreenLambda kind $kind")
    }
}
