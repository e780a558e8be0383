package app.shape

import android.graphics.RectF
import com.google.android.material.shape.ShapeAppearanceModel

/**
 * The shape a view is clipped to (app.click.OutlineProvider's kind 2): its shape, the bounds it
 * fills and the corner radius its outline takes. No shape means no outline.
 */
class OutlineShape {
    @JvmField
    var shape: ShapeAppearanceModel? = null

    @JvmField
    val bounds: RectF = RectF()

    @JvmField
    var radius: Float = 0f
}
