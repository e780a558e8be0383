/*
 * Creates and configures a PlayerView for an ExoPlayer, with kinds that also act on the player
 * itself, such as kind 0 returning Mode(0). Kind 2 inflates the view from a layout, attaches the
 * player and sizes it to fill its parent. The one-argument constructor yields kind 3, which
 * rebinds the player and sets the resize mode from MiniGameRuntime.Crop.
 */
package app.compose

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.lazy.layout.a0
import androidx.compose.runtime.l0
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.obsator.R

class PlayerViewFactory(val player: ExoPlayer, val kind: Int) : (Any?) -> Any? {

  constructor(player: ExoPlayer) : this(player, 3) {
    MiniGameRuntime.Crop
  }

  override fun invoke(p0: Any?): Any? {
    return when (kind) {
      0 -> {
        p0 as l0
        (player as k8.r).w0(0f)
        Mode(0)
      }

      1 -> {
        p0 as l0
        a0(player, 3)
      }

      2 -> {
        val context = p0 as Context
        val view = LayoutInflater.from(context)
          .inflate(R.layout.view_texture_video_player, null, false) as PlayerView
        view.player = player
        view.layoutParams = ViewGroup.LayoutParams(-1, -1)
        view
      }

      else -> {
        val crop = MiniGameRuntime.Crop
        val view = p0 as PlayerView
        view.player = player
        // PlayerView resize mode for the scale mode
        val mode = when (crop.ordinal) {
          0 -> 0
          1 -> 4
          2 -> 3
          else -> throw NoWhenBranchMatchedException()
        }
        view.resizeMode = mode
        Unit
      }
    }
  }
}
