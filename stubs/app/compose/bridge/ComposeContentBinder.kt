// Stand-in for Jetpack Compose UI's ProvideCommonCompositionLocals (Compose is not served) under the
// name the program's composables give it (app.compose.bridge.ComposeContentBinder): the content of a
// view that owns a composition runs with that view's link handler provided as LocalUriHandler.
package app.compose.bridge

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.provideLocals
import androidx.compose.runtime.staticCompositionLocalOf
import node.AndroidViewHost

/** The link handler of the view the composition runs in (Compose UI's LocalUriHandler). */
val LocalUriHandler: ProvidableCompositionLocal<MemberResult> =
    staticCompositionLocalOf { throw IllegalStateException("CompositionLocal LocalUriHandler not present") }

object ComposeContentBinder {
    /** Runs [content] (composer, changed) with [uriHandler] provided; [owner] is the view that owns the composition. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun bind(owner: AndroidViewHost, uriHandler: MemberResult, content: (Any?, Any?) -> Any?, composer: androidx.compose.runtime.u, changed: Int) {
        provideLocals(arrayOf(LocalUriHandler.provides(uriHandler)), content, composer, changed)
    }
}
