package app.dispatch4

import app.home.sections.MiniGameItemUiModel
import com.seldenia.booster.api.IAccStatusListener



/**
 * Maps its single argument through the conversion selected by [opcode].
 */
class ValueMapper(@JvmField val opcode: Int) : (Any?) -> Any? {
    /**
     * Opcodes 11 (map entry text), 18 (mini-game banner key) and 20 (network available) are the
     * built ones; the others, constructed nowhere, stand aside in ValueMapperRoles (the last branch,
     * opcode 29 and unlisted values, among them), and an unbuilt opcode throws.
     */
    override fun invoke(p1: Any?): Any? = when (opcode) {
        11 -> {
            // The key must be a String. A null value throws at the !!. For example, a value of
            // "x\ny" becomes "x y", and only then is it cut to 64 characters.
            val (key, value) = p1 as Map.Entry<*, *>
            // Values are flattened to a single line and capped at 64 characters.
            "${key as String}=${value!!.toString().replace('\n', ' ').replace('\r', ' ').take(64)}"
        }
        18 -> (p1 as MiniGameItemUiModel).id
        20 -> {
            (p1 as IAccStatusListener).onNetworkAvailable()
            Unit
        }
        else -> throw IllegalStateException("ValueMapper opcode $opcode")
    }
}
