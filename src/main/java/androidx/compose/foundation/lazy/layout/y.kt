package androidx.compose.foundation.lazy.layout

import android.app.Activity
import android.app.Dialog
import android.widget.TextView
import androidx.compose.runtime.k
import androidx.compose.runtime.u
import app.theme.ThemeColors
import app.theme.ThemedContentKt
import compose.memo.ComposableLambda

/**
 * Restart lambda of ThemedLazyContent (kind 23): composes the same colours and content again,
 * with the caller's changed flags marked as forced.
 */
class y(
    @JvmField val colors: ThemeColors?,
    @JvmField val content: ComposableLambda?,
    @JvmField val changed: Int,
    @JvmField val kind: Int,
) : (Any?, Any?) -> Any? {
    @JvmField var activity: Activity? = null
    @JvmField var dialog: Dialog? = null

    /**
     * Kind 18: the progress listener of the mini-game plugin install (BridgeDispatchAction.performLaunch),
     * told (percent, status text): shows the percent, clamped to 0..100, on the module loading dialog
     * while its activity is alive.
     */
    constructor(kind: Int, activity: Activity?, dialog: Dialog?) : this(null, null, 0, kind) {
        this.activity = activity
        this.dialog = dialog
    }

    override fun invoke(composer: Any?, ignored: Any?): Any? {
        if (kind == 18) {
            val percent = (composer as Int).coerceIn(0, 100)
            val owner = activity
            val loading = dialog
            if (owner != null && loading != null && !owner.isFinishing && !owner.isDestroyed) {
                owner.runOnUiThread {
                    loading.findViewById<TextView?>(com.tencent.minigame_bridge.R.id.tv_progress)?.text = "$percent%"
                }
            }
            return Unit
        }
        ThemedContentKt.ThemedLazyContent(colors!!, content!!, composer as u, k.J(changed or 1))
        return Unit
    }
}
