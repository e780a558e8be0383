// Stand-in: Coil's AsyncImagePainter loading state (AsyncImagePainter.State.Loading, with its
// placeholder painter) under the name t6.PainterState that the code builds.
package t6;

import androidx.compose.ui.graphics.painter.Painter;

public final class PainterState {
    public final Painter painter;

    public PainterState(Painter painter) {
        this.painter = painter;
    }
}
