/*
 * Applies a fixed focus call to a FocusNode: kinds 0 to 3 call requestFocus with the stored index,
 * and any other kind calls releaseFocus with it.
 */
package app.compose.bridge

import focus.FocusNode
import kotlin.jvm.internal.Lambda

class IndexedReportGetter(private val index: Int, private val kind: Int) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> (p1 as FocusNode).requestFocus(index)
            1 -> (p1 as FocusNode).requestFocus(index)
            2 -> (p1 as FocusNode).requestFocus(index)
            3 -> (p1 as FocusNode).requestFocus(index)
            else -> (p1 as FocusNode).releaseFocus(index)
        }
    }
}
