/*
 * A Condition that, at each isMet call, passes the ref's current element and the fixed index c to
 * a.z0.
 */
package androidx.compose.foundation.lazy.layout

import kotlin.jvm.internal.Ref
import measure.Condition

class p(
    @JvmField val a: q,
    @JvmField val b: Ref.ObjectRef<*>,
    @JvmField val c: Int,
) : Condition {
    override fun isMet(): Boolean {
        val item = this.b.element as j
        val index = this.c
        return a.z0(item, index)
    }
}
