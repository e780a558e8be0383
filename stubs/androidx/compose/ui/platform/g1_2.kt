// Stand-in for Jetpack Compose UI's composition locals (androidx.compose.ui.platform.CompositionLocalsKt)
// under their minified names: i = LocalFocusManager, p = LocalSoftwareKeyboardController, t = LocalWindowInfo,
// w = LocalCursorBlinkEnabled. The
// stand-in's ComposeView provides neither: both default to null (no keyboard or focus to manage).
package androidx.compose.ui.platform

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.focus.FocusManager

object g1_2 {
    @JvmField
    val i: ProvidableCompositionLocal<FocusManager?> = staticCompositionLocalOf { null }

    @JvmField
    val p: ProvidableCompositionLocal<SoftwareKeyboardController?> = staticCompositionLocalOf { null }

    /** LocalWindowInfo; the stand-in's window counts as focused unless a host provides otherwise. */
    @JvmField
    val t: ProvidableCompositionLocal<WindowInfo> = staticCompositionLocalOf {
        object : WindowInfo {
            override val isWindowFocused: Boolean get() = true
        }
    }

    /** LocalCursorBlinkEnabled: text cursors blink unless turned off. */
    @JvmField
    val w: ProvidableCompositionLocal<Boolean> = staticCompositionLocalOf { true }
}
