// Stand-in for Compose foundation's LazyColumn under the minified name z.c_2.a that the code calls
// (see stubs/androidx/compose). It lays nothing out: the content declares its items and each is
// composed, in order, under one column node; state, padding, arrangement, alignment and scrolling
// are taken and not used.
package z

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.Layout
import androidx.compose.foundation.lazy.LazyListItems
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object c_2 {
    @JvmStatic
    fun a(
        modifier: Modifier,
        state: Any?,
        contentPadding: Any?,
        verticalArrangement: Any?,
        horizontalAlignment: Any?,
        flingBehavior: Any?,
        userScrollEnabled: Boolean,
        overscrollEffect: Any?,
        content: Function1<Any?, Any?>,
        composer: Composer,
        changed: Int,
    ) {
        composer.startReplaceGroup(0x4c617a43)
        val declared = LazyListItems()
        content.invoke(declared)
        Layout(composer, ColumnMeasurePolicy(Arrangement.Top, Alignment.Start), modifier) {
            declared.items.forEachIndexed { index, item ->
                composer.startMovableGroup(0x49746d, item.key ?: index)
                item.compose(composer)
                composer.endMovableGroup()
            }
        }
        composer.endReplaceGroup()
    }
}
