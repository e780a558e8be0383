// Stand-in: Jetpack Compose foundation's drag state under the minified name n5.b (not served): f is
// the channel its drag deltas arrive on, h takes the next waiting one (null: none), i records the one
// being applied.
package n5

import kotlinx.coroutines.channels.Channel
import v.j0_2

class b(@JvmField val f: Channel<Any?>) {
    @JvmField
    var last: j0_2? = null

    fun i(delta: j0_2) {
        last = delta
    }

    companion object {
        @JvmStatic
        fun h(channel: Channel<Any?>): j0_2? = channel.tryReceive().getOrNull() as? j0_2
    }
}
