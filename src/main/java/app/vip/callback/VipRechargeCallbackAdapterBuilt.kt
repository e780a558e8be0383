package app.vip.callback

import app.callbacks.CallbackRegistry
import kotlin.jvm.internal.FunctionReferenceImpl

// One bound function reference per kind; invoke dispatches on it.
class VipRechargeCallbackAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        15 -> { (receiver as CallbackRegistry).listeners.add(p1 as (Any?) -> Unit); Unit }
        else -> throw IllegalArgumentException("VipRechargeCallbackAdapter kind $kind")
    }
}
