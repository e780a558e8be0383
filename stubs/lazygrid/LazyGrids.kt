// Stand-in for Compose foundation's LazyVerticalGrid under the name lazygrid.LazyGrids that the code calls
// (see stubs/androidx/compose). It lays nothing out: the content declares its items and each is composed,
// in order, under one node; state, padding, arrangements and scrolling are taken and not used.
package lazygrid

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.Layout
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridItems
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object LazyGrids {
    @JvmStatic
    fun lazyVerticalGrid(
        columns: GridCells,
        modifier: Modifier,
        state: Any?,
        contentPadding: Any?,
        verticalArrangement: Any?,
        horizontalArrangement: Any?,
        flingBehavior: Any?,
        userScrollEnabled: Boolean,
        overscrollEffect: Any?,
        content: Function1<Any?, Any?>,
        composer: Composer,
        changed: Int,
    ) {
        composer.startReplaceGroup(0x4c617a47)
        val declared = LazyGridItems()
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
