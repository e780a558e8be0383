// Stand-in for Jetpack Compose foundation's BoxKt under the minified name another build gives it
// (d2.p: d = the Box measure policy for an alignment); Compose is not served. Hands on to the
// stand-in's BoxMeasurePolicy.
package d2

import androidx.compose.foundation.layout.BoxMeasurePolicy
import androidx.compose.ui.Alignment

object p {
    @JvmStatic
    fun d(alignment: Alignment, propagateMinConstraints: Boolean): l4.p0 =
        l4.p0.of(BoxMeasurePolicy(alignment, propagateMinConstraints))
}
