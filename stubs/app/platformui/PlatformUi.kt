// Stand-in for Jetpack Compose UI's Android platform host internals (not served) under the names
// the program's callbacks give them: the compose view's window-insets listener, its holder registry,
// graphics-layer draw callback, the global snapshot-apply flag and accessibility text. Compose is
// not rebuilt: nothing is measured or drawn; the values handed in are kept and read back.
package app.platformui

import android.content.res.Resources
import app.drawing.DrawingCanvas
import app.layers.DrawingLayer
import app.layout.InsetValues
import app.layout.RulerGroup
import app.semantics.SemanticsEntry
import java.util.concurrent.atomic.AtomicBoolean

/** Counts the insets listener's attached observers. */
class ObserverCount {
    private var count = 0

    fun j(): Int = count

    fun remove() {
        if (count > 0) count--
    }
}

/** A growable array: [content] holds [size] items. */
class SlotList {
    @JvmField var content: Array<Any?> = arrayOfNulls(4)
    @JvmField var size: Int = 0

    fun isNotEmpty(): Boolean = size > 0
}

/**
 * The compose view's window-insets listener: h its observers, g each insets kind's values (by ruler
 * pair), i the display-cutout rect states and j their rulers (same order).
 */
class InsetsListener {
    @JvmField val h = ObserverCount()
    @JvmField val g: MutableMap<Any, InsetValues> = LinkedHashMap()
    @JvmField val i = SlotList()
    @JvmField val j: MutableList<RulerGroup> = ArrayList()
}

class PlatformView {
    @JvmField val insetsListener = InsetsListener()
}

/** What provides the insets rulers: the compose view. */
class InsetsHost(@JvmField val view: PlatformView)

/** The nodes held by an owner; [onEmpty] runs once the last one leaves. */
class HolderRegistry(@JvmField val onEmpty: () -> Unit) {
    @JvmField val holders = SlotArray()
}

/** A list over an array: items, size, removeAt. */
class SlotArray {
    @JvmField var items: Array<Any?> = arrayOfNulls(4)
    @JvmField var size: Int = 0

    fun removeAt(index: Int): Any? {
        val removed = items[index]
        System.arraycopy(items, index + 1, items, index, size - index - 1)
        items[--size] = null
        return removed
    }
}

/** A graphics layer's draw callback: draws into the canvas with the layer. */
class LayerDrawCallback(@JvmField var onDraw: ((DrawingCanvas, DrawingLayer) -> Unit)?)

/** Whether a snapshot-apply notice is already on its way (only one is sent until it is handled). */
object MemberResult {
    @JvmField val pending = AtomicBoolean(false)
}

/** A platform host whose composition-bound state is dropped when its effect is disposed. */
class PlatformHost {
    @JvmField var content: Any? = null
    @JvmField var disposed: Boolean = false

    fun dispose() {
        content = null
        disposed = true
    }
}

object PlatformText {
    /** The text read out for [entry]: its own text, else its state description's string resource. */
    @JvmStatic
    fun describe(entry: SemanticsEntry, resources: Resources): String? =
        entry.text ?: entry.stateResId?.let { resources.getString(it) }
}
