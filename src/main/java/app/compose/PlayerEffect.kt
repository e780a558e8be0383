/*
 * Wraps one of two effect actions in one function type. The ExoPlayer constructor calls r0 with
 * the flag on the player viewed as k8.r and returns Mode(2). The String constructor forwards the
 * flag, string and incoming A to BidMachine.n.
 */
package app.compose

import androidx.compose.runtime.l0
import androidx.media3.exoplayer.ExoPlayer
import io.bidmachine.BidMachine
import io.bidmachine.internal.A

class PlayerEffect private constructor(val kind: Int, val flag: Boolean, val target: Any) : (Any?) -> Any? {

    constructor(player: ExoPlayer, flag: Boolean) : this(0, flag, player)

    constructor(flag: Boolean, target: String) : this(1, flag, target)

    override fun invoke(calledValue: Any?): Any? {
        return when (kind) {
            0 -> {
                val player = target as ExoPlayer
                calledValue as l0
                (player as k8.r).r0(flag)
                Mode(2)
            }

            else -> {
                val target = target as String
                val argument = calledValue as A?
                BidMachine.n(flag, target, argument)
            }
        }
    }
}
