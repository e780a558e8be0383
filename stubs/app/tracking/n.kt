// Stand-in: a Compose foundation modifier factory under the minified name app.tracking.n (kind,
// captured values) that the code builds; Compose is not served. Kind 4: the text magnifier's
// composed modifier: adds the magnifier element with its centre source and size callback.
package app.tracking

import androidx.compose.foundation.MagnifierElement
import androidx.compose.foundation.PlatformMagnifierFactory
import androidx.compose.ui.Modifier

class n(private val kind: Int, private val first: Any?, private val second: Any?) : (Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(modifier: Any?, composer: Any?, changed: Any?): Any? = when (kind) {
        4 -> {
            val center = first as () -> Any?
            val onSizeChanged = second as (Any?) -> Any?
            (modifier as Modifier).then(MagnifierElement({ _: Any? -> center() }, onSizeChanged, NoMagnifier))
        }
        else -> throw IllegalStateException("n: kind $kind is not written")
    }

    /** The stand-in shows no platform magnifier. */
    private object NoMagnifier : PlatformMagnifierFactory
}
