package app.dispatch4

import com.seldenia.booster.api.IAccStatusListener



/**
 * Maps its single argument through the conversion selected by [opcode].
 */
class ValueMapper(@JvmField val opcode: Int) : (Any?) -> Any? {
    /**
     * Opcodes 0 to 28 are matched. Every other value, negative ones included, falls through to the
     * last branch. Opcodes other than 11, 18 and 20 (constructed nowhere) stand aside in
     * ValueMapperRoles.
     */
    override fun invoke(p1: Any?): Any? = when (opcode) {
        11 -> {
            // The key must be a String. A null value throws at the !!. For example, a value of
            // "x\ny" becomes "x y", and only then is it cut to 64 characters.
            val (key, value) = p1 as Map.Entry<*, *>
            // Values are flattened to a single line and capped at 64 characters.
            "${key as String}=${value!!.toString().replace('\n', ' ').replace('\r', ' ').take(64)}"
        }
        18 -> (p1 as lu.a_2).id
        20 -> {
            (p1 as IAccStatusListener).onNetworkAvailable()
            Unit
        }
        else -> {
            // This branch serves opcode 29 and any unlisted value.
            val selection = p1 as v2.n0
            selection.b()?.let { d5.e(0, it.toInt() - (selection.f and 0xffffffffL).toInt()) }
        }
    }
}
