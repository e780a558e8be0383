// Stand-in: media3's ExoPlayer implementation under the minified name the code casts players to
// (w0 sets the volume, r0 whether to play when ready). It keeps the player's settings and state; it
// decodes and renders nothing (media3 is not served here).
package k8

import android.content.Context
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

class r(@JvmField val context: Context) : ExoPlayer {
    override var playWhenReady = false
    override var volume = 1f
    override var repeatMode = Player.REPEAT_MODE_OFF

    /** The item set last, null until one is set. */
    var mediaItem: MediaItem? = null
        private set

    /** STATE_IDLE (1) until prepared with an item, then STATE_READY (3); stop() sets it back to idle. */
    var playbackState = 1
        private set

    var released = false
        private set

    override fun setMediaItem(mediaItem: MediaItem) {
        check(!released) { "player released" }
        this.mediaItem = mediaItem
        playbackState = 1
    }

    override fun prepare() {
        check(!released) { "player released" }
        if (mediaItem != null) playbackState = 3
    }

    override fun stop() {
        playbackState = 1
    }

    override fun release() {
        released = true
        playbackState = 1
    }

    fun w0(volume: Float) {
        this.volume = volume
    }

    fun r0(playWhenReady: Boolean) {
        this.playWhenReady = playWhenReady
    }
}
