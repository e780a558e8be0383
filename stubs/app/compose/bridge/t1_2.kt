// Stand-in: Compose UI's WindowInfo under the minified name app.compose.bridge.t1_2 that the code
// reads (b: the window-focused state, a mutable state of Boolean); Compose is not served. The
// stand-in's views report no window focus, so it starts (as Compose's own) unfocused.
package app.compose.bridge

import androidx.compose.runtime.SnapshotMutationPolicies
import androidx.compose.runtime.t2_2

class t1_2 {
    @JvmField
    val b: t2_2 = t2_2(false, SnapshotMutationPolicies.STRUCTURAL)
}
