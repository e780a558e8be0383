// Stand-in: a Compose foundation text-selection lambda under the minified name su.h (kind,
// captured values) that the code builds; Compose is not served. Kind 5: the text field magnifier's
// centre for the field's state: the stand-in's state (v2.w0) has no handle being dragged, so the
// centre is unspecified and no magnifier shows.
package su

import androidx.compose.ui.geometry.Offset

class h(private val kind: Int, private val first: Any?, private val second: Any?) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        5 -> {
            first as v2.w0
            Offset.Unspecified
        }
        else -> throw IllegalStateException("h: kind $kind is not written")
    }
}
