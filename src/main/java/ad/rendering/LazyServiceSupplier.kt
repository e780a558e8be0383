/*
 * Builds one of five values from a Context whenever it is invoked, chosen by type. This class
 * keeps no result, so every call runs its branch again.
 */
package ad.rendering

import android.content.Context
import app.banner.ClickHandler
import io.bidmachine.internal.g
import io.bidmachine.rendering.Rendering
import io.bidmachine.rendering.internal.view.privacy.b_2
import io.bidmachine.rendering.internal.view.privacy.c_2
import io.bidmachine.util.getLocation

class LazyServiceSupplier(
    val context: Context,
    val type: Int,
) : () -> Any? {
    // Produces the value selected by type.
    override operator fun invoke(): Any? {
        return when (type) {
            0 -> g.a(context)
            1 -> getLocation(context)
            // g.a(context) is called again here to feed the repository, not reused from type 0.
            2 -> Rendering.createRepository(g.a(context))
            // Type 3 gets ClickHandler(0) attached before it is returned; every type outside 0 to
            // 3 falls to b_2.
            3 -> c_2(context).apply {
                setOnClickListener(ClickHandler(0))
            }
            else -> b_2(context)
        }
    }
}
