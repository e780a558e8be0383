package refs

import kotlin.jvm.internal.Ref

/**
 * Runs what a reference holds when invoked, by kind. 1: the action in ref is a () -> Any? that may
 * be replaced after this invoker was handed out (ViewDisposerProvider's disposer).
 */
class RefActionInvoker(
    private val ref: Ref.ObjectRef<Any?>,
    private val kind: Int,
) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        1 -> (ref.element as () -> Any?).invoke()
        else -> throw IllegalArgumentException("No action of kind $kind")
    }
}
