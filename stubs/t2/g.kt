// Stand-in: Compose foundation's core text field state as the setSelection action reads it, under the
// minified name t2.g; Compose is not served. v maps an offset of the original text (f), u tells
// whether the field takes edits, s is its value (d5.t), w_2 its selection manager, t the field's
// value target (v: onValueChange).
package t2

import app.continuation.c0

class g(
    @JvmField val v: OffsetCheck,
    @JvmField val u: Boolean,
    @JvmField val s: d5.t,
    @JvmField val w_2: SelectionManager,
    @JvmField val t: ValueTarget,
)

/** Maps an offset of the original text to the shown text (OffsetMapping.originalToTransformed). */
fun interface OffsetCheck {
    fun f(offset: Int): Int
}

/** The field's selection mode, floating toolbar and handle state. */
open class SelectionManager {
    @JvmField var selecting = false
    @JvmField var toolbarShown = false
    @JvmField var handleState = c0.None

    /** Enters selection mode, with the floating toolbar shown or not. */
    fun j(showToolbar: Boolean) {
        selecting = true
        toolbarShown = showToolbar
    }

    /** Shows or hides the floating toolbar; hiding it leaves selection mode. */
    fun v(showToolbar: Boolean) {
        toolbarShown = showToolbar
        if (!showToolbar) selecting = false
    }

    /** Sets which handle shows. */
    fun s(state: c0) {
        handleState = state
    }
}

/** The field's value target: v gets each new value (d5.t). */
class ValueTarget(@JvmField val v: (Any?) -> Any?)
