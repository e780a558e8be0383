// Stand-in for Jetpack Compose UI's PointerInputScope (not served; h4.v is its minified name) with
// the gesture detectors the code runs in it. The stand-in Compose delivers no pointer events, so a
// detector waits until its coroutine is cancelled.
package androidx.compose.ui.input.pointer

import kotlinx.coroutines.awaitCancellation

interface PointerInputScope : h4.v {
    /**
     * detectDragGestures: [onDragStart] gets the packed start position, [onDrag] each packed drag
     * amount, then [onDragEnd] or [onDragCancel].
     */
    suspend fun detectDragGestures(
        onDragStart: (Long) -> Unit,
        onDragEnd: () -> Unit,
        onDragCancel: () -> Unit,
        onDrag: (Long) -> Unit,
    ) {
        awaitCancellation()
    }

    /** detectDragGesturesAfterLongPress: as [detectDragGestures], the drag starting with a long press. */
    suspend fun detectDragGesturesAfterLongPress(
        onDragStart: (Long) -> Unit,
        onDragEnd: () -> Unit,
        onDragCancel: () -> Unit,
        onDrag: (Long) -> Unit,
    ) {
        awaitCancellation()
    }
}
