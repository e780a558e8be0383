package app.ui.core

import androidx.compose.foundation.layout.BoxMeasurePolicy
import androidx.compose.foundation.layout.Layout
import androidx.compose.foundation.layout.SizeElement
import androidx.compose.foundation.text.selection.OffsetProvider
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * The text selection handle's composables (SelectionHandleContent and ContentLambda call them).
 * [handle] places the handle where its offset provider says, at least as large as the given touch
 * target when one is given; [defaultHandle] is the handle itself, a fixed-size box.
 */
object HandleComposables {
    /** Width and height of the default handle, in dp. */
    private const val HANDLE_SIZE = 25f

    /** A DpSize whose width and height are both unspecified, packed. */
    private const val UNSPECIFIED_SIZE = 9205357640488583168L

    /** Where the handle sits: the provider is asked each time the handle is placed. */
    data class HandlePosition(val offsetProvider: OffsetProvider) : Modifier.Element

    @JvmStatic
    fun handle(offsetProvider: OffsetProvider, modifier: Modifier, minTouchTargetSize: Long, composer: Composer, changed: Int) {
        Layout(composer, BoxMeasurePolicy(Alignment.TopStart, false), HandlePosition(offsetProvider)) {
            if (minTouchTargetSize != UNSPECIFIED_SIZE) {
                // The touch target wraps the handle, so the modifier goes on the box and the
                // handle inside gets none.
                val width = Float.fromBits((minTouchTargetSize shr 32).toInt())
                val height = Float.fromBits(minTouchTargetSize.toInt())
                val sized = modifier.then(SizeElement(width, height, Float.NaN, Float.NaN))
                Layout(composer, BoxMeasurePolicy(Alignment.TopStart, false), sized) {
                    defaultHandle(null, composer, 0, 1)
                }
            } else {
                defaultHandle(modifier, composer, 0, 0)
            }
        }
    }

    /** Bit 0 of [defaults] set: the modifier was not given. */
    @JvmStatic
    fun defaultHandle(modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) {
        val base = if (defaults and 1 != 0 || modifier == null) Modifier else modifier
        val sized = base.then(SizeElement(HANDLE_SIZE, HANDLE_SIZE, HANDLE_SIZE, HANDLE_SIZE))
        Layout(composer, BoxMeasurePolicy(Alignment.TopStart, false), sized) {}
    }
}
