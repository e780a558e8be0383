package app.booster2

import com.obsator.minigame.shortcut.MiniGameShortcutActivity
import java.math.BigInteger
import app.window.compat.SemanticVersion
import app.minigame.WxMiniGameLauncher

/**
 * Runs one of several small deferred actions, selected by [type], against [payload].
 */
class ActionDispatcher(@JvmField val payload: Any, @JvmField val type: Int) : () -> Any? {

    override fun invoke(): Any? {
        when (type) {
            2 -> {
                val c1 = payload as MiniGameShortcutActivity
                // The activity is finished only while a launch is in progress. Otherwise the
                // first-frame signal has no effect.
                if (c1.launchInProgress) {
                    MiniGameShortcutActivity.LOGGER.log(4, "game first frame: finish loading, taskId=" + c1.taskId)
                    c1.finish()
                }
                return Unit
            }

            15 -> {
                val c = payload as SemanticVersion
                // This packs three ints into one value, with major in the top 32 bits, then minor, then patch.
                // With 1.2.3 the result is 2^64 + 2·2^32 + 3.
                return BigInteger.valueOf(c.major.toLong()).shiftLeft(32).or(BigInteger.valueOf(c.minor.toLong())).shiftLeft(32)
                    .or(BigInteger.valueOf(c.patch.toLong()))
            }

            else -> {
                // Every type other than 0 to 28 lands here. The task runs on the launcher handler
                // after 60000 ms, which is one minute.
                val c1 = payload as Runnable
                WxMiniGameLauncher.mainHandlerAccess.postDelayed(c1, 60000L)
                return Unit
            }
        }
    }
}
