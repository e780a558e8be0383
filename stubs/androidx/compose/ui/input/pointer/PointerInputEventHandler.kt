// Stand-in for Compose UI's pointer input handler (Compose is not served): the suspend block a
// pointerInput modifier runs over its pointer input scope. The stand-in Compose delivers no pointer events.
package androidx.compose.ui.input.pointer

fun interface PointerInputEventHandler {
    suspend fun invoke(scope: Any?)
}
