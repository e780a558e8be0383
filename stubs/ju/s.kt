// Stand-in for Jetpack Compose animation's derived-state lambdas over a transition (not served) under the
// minified name ju.s: kind 4 reads the transition's target state, kind 5 its segment.
package ju

import v1.d1

class s(private val transition: d1<*>, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        4 -> transition.targetState
        5 -> transition.segment
        else -> throw IllegalStateException("ju.s kind $kind")
    }
}
