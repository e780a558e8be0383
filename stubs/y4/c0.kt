// Stand-in: Compose UI text's savers (SaversKt) under the minified name y4.c0 that the code calls;
// Compose is not served. A saver here is its save step: (scope, value) -> saved form.
package y4

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isUnspecified
import androidx.compose.ui.graphics.Color

object c0 {
    /** save(value, saver, scope): the saver's saved form of value; false for null, as Compose. */
    @JvmStatic
    fun a(value: Any?, saver: (l3.a_2, Any) -> Any?, scope: l3.a_2): Any =
        value?.let { saver(scope, it) } ?: false

    /** Kept as is (autoSaver): link styles, annotation ranges. */
    private val asIs: (l3.a_2, Any) -> Any? = { _, value -> value }

    @JvmField val a: (l3.a_2, Any) -> Any? = asIs
    @JvmField val i: (l3.a_2, Any) -> Any? = asIs
    @JvmField val b: (l3.a_2, Any) -> Any? = asIs

    /** Colour: its packed value. */
    @JvmField val p: (l3.a_2, Any) -> Any? = { _, value -> (value as Color).value.toLong() }

    /** Offset: [x, y], or false when unspecified. */
    @JvmField val x: (l3.a_2, Any) -> Any? = { _, value ->
        val offset = value as Offset
        if (offset.isUnspecified) false else arrayListOf(offset.x, offset.y)
    }

    /** Text unit: its packed value. */
    @JvmField val v: (l3.a_2, Any) -> Any? = { _, value -> (value as k5.o).a }
}
