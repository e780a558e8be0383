package app.state.value

/**
 * The node of a ValueKey: the wrapped function and two packed Int halves of state, both
 * Int.MIN_VALUE ("not set yet") until known.
 */
internal class ValueKeyNode {
    @JvmField
    var target: Function1<*, *>? = null

    @JvmField
    var packedState: Long = 0L
}
