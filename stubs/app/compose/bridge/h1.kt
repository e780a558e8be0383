// Stand-in: Compose UI's composition locals (CompositionLocalsKt) under the minified name
// app.compose.bridge.h1 that the code reads: h LocalDensity, k_2 LocalFontFamilyResolver,
// n LocalLayoutDirection, w LocalCursorBlinkEnabled, t LocalWindowInfo; Compose is not served. With no
// provider they give the system display's density and font scale, a fresh font resolver,
// left-to-right, a blinking cursor and an unfocused window.
package app.compose.bridge

import android.content.res.Resources
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

object h1 {
    @JvmField
    val h: ProvidableCompositionLocal<Density> = staticCompositionLocalOf {
        val metrics = Resources.getSystem().displayMetrics
        Density(metrics.density, Resources.getSystem().configuration.fontScale)
    }

    @JvmField
    val k_2: ProvidableCompositionLocal<c5.d_2> = staticCompositionLocalOf { c5.e() }

    @JvmField
    val n: ProvidableCompositionLocal<LayoutDirection> = staticCompositionLocalOf { LayoutDirection.Ltr }

    /** LocalCursorBlinkEnabled: a text cursor blinks unless a provider says otherwise. */
    @JvmField
    val w: ProvidableCompositionLocal<Boolean> = staticCompositionLocalOf { true }

    /** LocalWindowInfo: with no provider, a window info of its own (unfocused). */
    @JvmField
    val t: ProvidableCompositionLocal<t1_2> = staticCompositionLocalOf { t1_2() }
}
