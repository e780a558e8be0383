// Stand-in for Jetpack Compose UI text's TypefaceDirtyTrackerLinkedList under the minified name
// app.monitor.j9_2 (not served): a resolved typeface that may still change ([e] its value when
// resolved) in front of the ones resolved before it.
package app.monitor

import androidx.compose.ui.text.font.TypefaceResult

class j9_2(@JvmField val resolveResult: TypefaceResult, @JvmField val next: j9_2?) {
    @JvmField
    val e: Any = resolveResult.value

    /** Whether any typeface of the list has changed since it was resolved. */
    fun isStaleResolvedFont(): Boolean = resolveResult.value !== e || (next?.isStaleResolvedFont() ?: false)
}
