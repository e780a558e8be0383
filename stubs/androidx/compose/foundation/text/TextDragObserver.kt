// Stand-in for Jetpack Compose foundation's TextDragObserver (not served): what a text field is told
// of a drag over it (packed offsets).
package androidx.compose.foundation.text

interface TextDragObserver {
    fun onStart(startPoint: Long)

    fun onDrag(delta: Long)

    fun onStop()

    fun onCancel()
}
