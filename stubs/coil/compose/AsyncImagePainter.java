// Stand-in: Coil's compose painter (coil.compose.AsyncImagePainter) as the code calls it by minified
// member names: h turns a drawable into a painter, i sets the painter's state. Coil and Compose are
// not on the build's class path; like the Compose stand-in, it paints nothing.
package coil.compose;

import android.graphics.drawable.Drawable;

import androidx.compose.ui.graphics.painter.Painter;

import t6.PainterState;

public class AsyncImagePainter extends Painter {
    /** The painter's current state (loading with its placeholder, ...). */
    public PainterState state;

    /** A painter's state by kind; Success: the image loaded, painted by painter. */
    public abstract static class State {
        public static final class Success extends State {
            public final Painter painter;

            public Success(Painter painter) {
                this.painter = painter;
            }
        }
    }

    /** A painter of a drawable. */
    public static final class DrawablePainter extends Painter {
        public final Drawable drawable;

        public DrawablePainter(Drawable drawable) {
            this.drawable = drawable;
        }
    }

    public final Painter h(Drawable drawable) {
        return new DrawablePainter(drawable);
    }

    public final void i(PainterState state) {
        this.state = state;
    }
}
