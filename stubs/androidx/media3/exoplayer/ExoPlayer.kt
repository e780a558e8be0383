// Stand-in: media3's ExoPlayer and its Builder (media3-exoplayer is not served here; the player is a
// device and renderer, not rebuilt). build() gives k8.r, the player under the name the code casts to.
package androidx.media3.exoplayer

import android.content.Context
import androidx.media3.common.Player

interface ExoPlayer : Player {
    class Builder(private val context: Context) {
        fun build(): ExoPlayer = k8.r(context)
    }
}
