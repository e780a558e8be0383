package ui.lambda

import androidx.compose.runtime.b1

/**
 * A list callback of the VIP recharge page, picked by [kind]:
 * 21 (the plan list's select callback, PlanListItem) makes the plan it is handed the chosen one
 * ([second]'s value) and then runs the page's action ([first]).
 */
class DispatchLambda(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?) {
        when (kind) {
            21 -> {
                (second as b1).value = arg
                (first as () -> Unit).invoke()
            }
            else -> throw IllegalArgumentException("DispatchLambda kind $kind")
        }
    }
}
