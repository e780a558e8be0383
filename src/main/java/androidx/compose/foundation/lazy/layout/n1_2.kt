package androidx.compose.foundation.lazy.layout

import androidx.compose.runtime.u
import app.theme.ThemeColors
import compose.memo.ComposableLambda

/**
 * The body ThemedContent hands to ThemedLazyContent: with the theme's colours already provided,
 * it composes the caller's content (the stand-in composer has no Material theme to set up from
 * the dark-theme choice).
 */
class n1_2(
    @JvmField val darkTheme: Boolean,
    @JvmField val colors: ThemeColors,
    @JvmField val content: ComposableLambda,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val c = composer as u
        val flags = (changed as Number).toInt()
        if (c.O(flags and 1, (flags and 3) != 2)) {
            content.invoke(c, 0)
        } else {
            c.R()
        }
        return Unit
    }
}
