package app.work

import android.view.View

/** Undo actions, by kind. 20: removes listener from view (ViewDisposerProvider's pending attach listener). */
class ListenerRemoval(
    private val kind: Int,
    private val view: View,
    private val listener: View.OnAttachStateChangeListener,
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            20 -> view.removeOnAttachStateChangeListener(listener)
            else -> throw IllegalArgumentException("No removal of kind $kind")
        }
        return Unit
    }
}
