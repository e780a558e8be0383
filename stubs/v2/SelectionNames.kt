// Stand-in: Compose foundation's selection pieces under the minified names v2.* that the code calls;
// Compose is not served. w SelectionAdjustment (d: by character, growing to words while dragging on),
// SelectionObserver (d: a drag of the selection to a position, with an adjustment), z0_2 the
// magnifier's size callback (kind 0: a magnifier size in dp becomes the size state's value in px).
package v2

import androidx.compose.runtime.b1
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpSize

class w private constructor(private val name: String) {
    override fun toString() = name

    companion object {
        @JvmField val d = w("CharacterWithWordAccelerate")
    }
}

/** Takes a selection drag: [d] moves the selection's end to [position] (a packed Offset). */
fun interface SelectionObserver {
    fun d(position: Long, adjustment: w): Boolean
}

class z0_2(private val density: Density, private val size: b1, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val dpSize = arg as DpSize
                val width = with(density) { dpSize.width.roundToPx() }
                val height = with(density) { dpSize.height.roundToPx() }
                size.setValue(k5.l((width.toLong() shl 32) or (height.toLong() and 0xffffffffL)))
            }
            else -> throw IllegalStateException("z0_2: kind $kind is not written")
        }
        return Unit
    }
}
