/*
 * Wraps an Android KeyEvent, delegating equality and hashing to it and labelling its string form.
 */
package compose.input

import android.view.KeyEvent

class KeyEventWrapper(
    val event: KeyEvent
) {
    override fun equals(other: Any?): Boolean {
        // Null or any other type is unequal.
        return other is KeyEventWrapper &&
                event == other.event
    }

    override fun hashCode(): Int {
        return event.hashCode()
    }

    override fun toString(): String {
        return "KeyEvent(nativeKeyEvent=$event)"
    }
}
