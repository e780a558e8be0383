package androidx.compose.foundation.lazy.layout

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
    @JvmField val colors: ThemeColors,
    @JvmField val content: ComposableLambda,
    @JvmField val changed: Int,
    @JvmField val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        ThemedContentKt.ThemedLazyContent(colors, content, composer as u, k.J(changed or 1))
        return Unit
    }
}
