/*
 * Acts as a no-argument property reference whose value comes from its receiver: kinds 0, 1 and 2
 * read value from the receiver cast to c3_2, and any other kind returns the receiver's simple
 * class name. Reflection data is built on demand by Reflection.property0, and getter comes from
 * it.
 */
package app.boost.ui

import androidx.compose.runtime.c3_2
import kotlin.jvm.internal.PropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KCallable
import kotlin.reflect.KProperty0

/**
 * flags comes first here but is passed last to PropertyReference0.
 */
class ReceiverValueGetter(
    flags: Int,
    val kind: Int,
    jClass: Class<out Any>,
    receiver: Any,
    name: String,
    signature: String,
) : PropertyReference0(
        receiver,
        jClass,
        name,
        signature,
        flags,
    ) {
    override fun computeReflected(): KCallable<*> = Reflection.property0(this)

    override fun get(): Any? =
        when (kind) {
            0 -> (receiver as c3_2).value
            1 -> (receiver as c3_2).value
            2 -> (receiver as c3_2).value
            else -> receiver.javaClass.simpleName
        }

    override fun invoke(): Any? = get()

    @Suppress("UNCHECKED_CAST")
    override val getter: KProperty0.Getter<Any?> get() = (getReflected() as KProperty0<Any?>).getter
}
