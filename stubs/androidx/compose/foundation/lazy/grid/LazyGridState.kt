// Stand-in for Compose foundation's LazyGridState (see stubs/androidx/compose): the scroll
// position a lazy grid starts from. The stand-in lays nothing out, so it only keeps the position.
package androidx.compose.foundation.lazy.grid

class LazyGridState(
    firstVisibleItemIndex: Int = 0,
    firstVisibleItemScrollOffset: Int = 0,
)
