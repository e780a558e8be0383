// Stand-in: a Compose state holder under the minified name x2.q1_2 whose saver keeps d.g_2.value,
// its current value; Compose is not served.
package x2

import androidx.compose.runtime.MutableState

class q1_2(@JvmField val d: Anchored) {
    class Anchored(@JvmField val g_2: MutableState<Any?>)
}
