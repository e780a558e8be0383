// Stand-in for Jetpack Compose UI's clipping draw node (not served) under the name painting.LayerPainter that
// app.interop.MultiLambda draws: its clip path, whether it clips, and its content drawn through the receiver.
package painting

import android.graphics.Path
import drawing.DrawingReceiver

class LayerPainter(@JvmField val clip: Path?, @JvmField val hasClip: Boolean, @JvmField val clipActive: Boolean) {
    fun drawContent(receiver: DrawingReceiver) = receiver.drawContent()
}
