package app.compose

import androidx.compose.runtime.DisposableEffectResult

/**
 * The result of the player effects (PlayerViewFactory kind 0, which mutes the player, and
 * PlayerEffect kind 0, which sets whether it plays when ready): leaving the composition undoes
 * nothing; [kind] tells the effects apart.
 */
class Mode(@JvmField val kind: Int) : DisposableEffectResult {
    override fun dispose() {
    }
}
