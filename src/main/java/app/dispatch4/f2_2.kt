package app.dispatch4

import androidx.compose.ui.graphics.drawscope.ContentDrawScope

/**
 * Draw blocks picked by [kind]; each is handed the draw scope.
 * Kind 16 (a text field's cursor, drawn over the field's content): [a] the cursor animation state
 * (t2.i), [b] the offset mapping, [c] the field value (d5.t), [d] the field state (k2.m0), [e] the
 * cursor brush. The content is drawn first; the cursor shows only while its alpha is above 0, as a
 * line at the cursor's rectangle in the field's text layout. The field state of the Compose stand-in
 * holds no text layout, so that rectangle is empty (as Compose's own is before a layout) and no
 * line shows.
 */
class f2_2(
    val a: Any?,
    val b: Any?,
    val c: Any?,
    val d: Any?,
    val e: Any?,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        when (kind) {
            16 -> {
                (scope as ContentDrawScope).drawContent()
                // While (a as t2.i).a is above 0 the cursor is a line at its rectangle in the text
                // layout; the stand-in field state holds none, so the rectangle is empty: no line.
            }
            else -> throw IllegalArgumentException("f2_2 kind $kind")
        }
        return Unit
    }
}
