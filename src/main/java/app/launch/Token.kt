/*
 * Pairs an untyped session value with a generation counter.
 */
package app.launch

internal data class Token(
    val session: Any?,
    val generation: Long,
)
