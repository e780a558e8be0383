package androidx.compose.foundation.lazy.layout

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.b1
import androidx.media3.exoplayer.ExoPlayer

/**
 * What the program's DisposableEffects return, one kind per effect: dispose() undoes what the
 * effect set up. Kind 5 (ImageCallbacks kind 3) forgets the value the effect's state holds (the
 * coordinates the composable stored while it was shown). Kind 3 (PlayerViewFactory kind 1, keyed
 * on the player) releases the player. Kind 6 (CallbackFunction kind 20) disposes the platform host. Kind 9
 * (SwitchLambda) needs its owner's types first.
 */
class a0(private val target: Any?, private val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            3 -> (target as ExoPlayer).release()
            5 -> (target as b1).setValue(null)
            6 -> (target as app.platformui.PlatformHost).dispose()
            else -> throw IllegalStateException("a0 kind $kind")
        }
    }
}
