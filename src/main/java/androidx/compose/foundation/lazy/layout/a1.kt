package androidx.compose.foundation.lazy.layout

import android.graphics.Paint
import android.graphics.Path
import androidx.compose.ui.graphics.BlendModeColorFilter

/**
 * A draw block, one kind each. Kind 1: the selection handle drawn over the node's content (the drawing that
 * androidx.compose.runtime.d_2 kind 2 builds per size): the content, then the handle's [path] filled through the
 * handle colour's [colorFilter]. [radius] is the handle's radius the path was made for.
 */
class a1(
    private val radius: Float,
    private val path: Path,
    private val colorFilter: BlendModeColorFilter,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        1 -> {
            val scope = p1 as contentdraw.ContentDrawScope
            scope.drawContent()
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.colorFilter = colorFilter.asAndroidColorFilter()
            scope.canvas.drawPath(path, paint)
            Unit
        }
        else -> throw IllegalStateException("a1 kind $kind")
    }
}
