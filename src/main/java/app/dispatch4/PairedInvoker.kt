/*
 * Turns y61.a into a one-argument function with a bound ref and target. Kind 0 casts the argument
 * to nr_2, and any other kind casts it to sm2.
 */
package app.dispatch4

import kotlin.jvm.internal.Ref
import yads.f81
import yads.nr_2
import yads.sm2
import yads.y61

class PairedInvoker(private val ref: Ref.ObjectRef<Any?>, private val target: f81, private val kind: Int) : (Any?) -> Any? {

    override fun invoke(it: Any?): Any? {
        return when (kind) {
            0 -> y61.a(ref, target, it as nr_2)
            else -> y61.a(ref, target, it as sm2)
        }
    }
}
