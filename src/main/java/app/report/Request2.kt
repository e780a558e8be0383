/*
 * Holds a launch, a joined flag and another active value, printed under the name Request.
 */
package app.report

data class Request2(
    val launch: Any?,
    val joined: Boolean,
    val activeOther: Any?,
) {
    override fun toString(): String =
        "Request(launch=$launch, joined=$joined, activeOther=$activeOther)"
}
