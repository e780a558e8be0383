package app.dispatch6

import app.item.ItemData

/**
 * A two-argument function object picked by [kind]. Kind 26 tells a game list row's type: the
 * kind of the ItemData at the position.
 */
class DispatchCallback(private val kind: Int) : (Int, List<*>) -> Int {

    override fun invoke(position: Int, list: List<*>): Int = when (kind) {
        26 -> (list[position] as ItemData).type.kind
        else -> throw IllegalArgumentException("DispatchCallback kind $kind")
    }
}
