package app.ui.compose

import app.theme.ThemeColors
import app.theme.ThemedContentKt
import app.ui.compose.Typography
import compose.memo.ComposableLambda

/**
 * The app theme around a content (ComposeWrapper's theme kind): the colours are provided to the
 * content as the program's theme (ThemedContentKt.LOCAL_THEME). The stand-in Compose has no
 * Material theme to take the shapes and typography, so they are carried only. A set bit 0 of
 * [defaults] leaves the colours at their defaults.
 */
object ThemeComposables {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun applyTheme(
        colors: ThemeColors?,
        shapes: SplashUserState?,
        typography: Typography?,
        content: ComposableLambda,
        composer: androidx.compose.runtime.u,
        changed: Int,
        defaults: Int,
    ) {
        val themeColors = if (defaults and 1 != 0 || colors == null) ThemeColors() else colors
        ThemedContentKt.ThemedLazyContent(themeColors, content, composer, 0)
    }

    /**
     * The theme with a motion scheme and no content of its own (the tooltip lambdas' theme kind): the
     * colours are provided as applyTheme does, over an empty content; the motion scheme is carried only.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun appTheme(
        colors: ThemeColors,
        motionScheme: androidx.compose.material3.MotionScheme,
        shapes: SplashUserState,
        typography: Typography,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) {
        val empty = ComposableLambda(0, false, { _: Any?, _: Any? -> Unit })
        applyTheme(colors, shapes, typography, empty, composer as androidx.compose.runtime.u, changed, 0)
    }
}
