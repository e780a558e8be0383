// Stand-in for Jetpack Compose UI's MeasurePolicy under the minified name another build gives it
// (l4.p0); Compose is not served. It hands on to the stand-in's measure policies, which measure
// nothing.
package l4

import androidx.compose.ui.layout.MeasurePolicy

interface p0 : MeasurePolicy {
    companion object {
        /** [policy] as an l4.p0. */
        @JvmStatic
        fun of(policy: MeasurePolicy): p0 = policy as? p0 ?: Policy(policy)
    }
}

private data class Policy(val policy: MeasurePolicy) : p0
