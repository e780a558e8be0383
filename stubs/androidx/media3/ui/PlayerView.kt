// Stand-in: media3's PlayerView (media3-ui is not served here): a plain frame that holds its player,
// whether it shows controls, and its resize mode (0 fit, 3 fill, 4 zoom); it draws no video.
package androidx.media3.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.media3.common.Player

open class PlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var player: Player? = null
    var useController = true
    var resizeMode = 0
}
