package app.ui.core

import androidx.compose.foundation.text.TextDragObserver
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation

/**
 * Pointer-input blocks by kind, as the (scope, continuation) function a launch runs. Kind 0: the
 * drags over a text field go to its [TextDragObserver] (start, each drag amount, stop or cancel).
 */
class DragObserverTask(
    private val pointerInput: Any?,
    private val observer: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : Function2<Any?, Continuation<Any?>, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Continuation<Any?>): Any? {
        val block: suspend () -> Any? = when (kind) {
            0 -> {
                {
                    val dragObserver = observer as TextDragObserver
                    (pointerInput as PointerInputScope).detectDragGestures(
                        { start -> dragObserver.onStart(start) },
                        { dragObserver.onStop() },
                        { dragObserver.onCancel() },
                        { delta -> dragObserver.onDrag(delta) },
                    )
                }
            }
            else -> throw IllegalStateException("DragObserverTask kind $kind")
        }
        return (block as Function1<Continuation<Any?>, Any?>).invoke(continuation)
    }
}
