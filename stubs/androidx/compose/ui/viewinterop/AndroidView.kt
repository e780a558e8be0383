// Stand-in for Jetpack Compose UI's AndroidView (see androidx/compose/ui/platform/ComposeView.kt): the
// view is made once per place in the composition, updated on every pass and released when the place
// leaves the composition; like the rest of the stand-in, it lays out and draws nothing.
package androidx.compose.ui.viewinterop

import android.content.Context
import android.view.View
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

fun <T : View> AndroidView(
    factory: (Context) -> T,
    modifier: Modifier = Modifier,
    onRelease: (T) -> Unit = {},
    update: (T) -> Unit = {},
) {
    val context = LocalContext.current
    val view = remember { factory(context) }
    update(view)
    DisposableEffect(view) {
        onDispose { onRelease(view) }
    }
}
