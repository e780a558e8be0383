/*
 * Builds a two-argument function whose behaviour depends on which constructor created it: mode 0
 * comes from an AndroidComposeView and mode 1 from an AndroidViewHost. Both modes cast the first
 * argument to the composer type and pass host, state and content to ComposeContentBinder.bind.
 * Mode 0 binds only when composer.O allows it, and mode 1 always binds, with a flags value from
 * k.J(1).
 */
package app.compose.bridge

import androidx.compose.ui.platform.AndroidComposeView
import kotlin.jvm.internal.Lambda
import node.AndroidViewHost

class ComposeContentLambda private constructor(
    private val mode: Int,
    private val host: AndroidViewHost,
    private val state: MemberResult,
    private val content: (Any?, Any?) -> Any?,
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {
    constructor(view: AndroidComposeView, state: MemberResult, content: (Any?, Any?) -> Any?) : this(0, view, state, content)

    constructor(host: AndroidViewHost, state: MemberResult, content: (Any?, Any?) -> Any?, uniqueId: Int) : this(1, host, state, content)

    override fun invoke(p1: Any?, p2: Any?): Any {
        when (mode) {
            0 -> {
                val composer = p1 as androidx.compose.runtime.u
                val i = (p2 as Number).toInt()
                // O gets bit 0 of i and whether the low two bits differ from 2. For example, i = 2
                // gives O(0, false) and i = 3 gives O(1, true). When O returns false, R runs
                // instead of the bind.
                if (composer.O(i and 1, (i and 3) != 2)) {
                    // The cast holds because only the AndroidComposeView constructor sets mode 0.
                    ComposeContentBinder.bind(host as AndroidComposeView, state, content, composer, 0)
                } else {
                    composer.R()
                }
                return Unit
            }
            else -> {
                val composer = p1 as androidx.compose.runtime.u
                (p2 as Number).toInt()
                // In this mode p2 must be a Number, but its value is not used.
                val changed = androidx.compose.runtime.k.J(1)
                ComposeContentBinder.bind(host, state, content, composer, changed)
                return Unit
            }
        }
    }
}
