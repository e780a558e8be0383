// Stand-in: Jetpack Compose foundation's text selection pointer-input blocks under the minified name
// p_2 (not served), as the (scope, continuation) function a launch runs. Kind 11: a long press and
// drag over a text field enters its selection mode with the toolbar (m1_2.j(true)).
package androidx.compose.foundation.text.selection

import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation

class p_2(
    private val pointerInput: Any?,
    private val target: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : Function2<Any?, Continuation<Any?>, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Continuation<Any?>): Any? {
        val block: suspend () -> Any? = when (kind) {
            11 -> {
                {
                    val manager = target as m1_2
                    (pointerInput as PointerInputScope).detectDragGesturesAfterLongPress(
                        { manager.j(true) },
                        {},
                        {},
                        {},
                    )
                }
            }
            else -> throw IllegalStateException("p_2 kind $kind")
        }
        return (block as Function1<Continuation<Any?>, Any?>).invoke(continuation)
    }
}
