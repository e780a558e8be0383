// Stand-in for Jetpack Compose foundation's pager (not served) under the minified name h2.d_2: the
// state readers the pager's code hands to snapshotFlow, one per kind. Kind 2 tells whether the pager
// is at rest (no scroll in progress).
package h2

class d_2(private val state: c_2, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        2 -> !state.k_2.b()
        else -> throw IllegalArgumentException("pager state reader kind $kind")
    }
}
