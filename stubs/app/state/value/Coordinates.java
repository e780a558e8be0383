// Stand-in for Jetpack Compose UI's LayoutCoordinates (not served) in the form the context-menu
// code calls it (app.state.value.Coordinates): relativeOffset = localPositionOf(source, offset).
// The stand-in lays nothing out; it maps through each side's window bounds.
package app.state.value;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.layout.LayoutCoordinates;

public interface Coordinates extends LayoutCoordinates {
    /** A packed offset in [source]'s space, packed, in this one's. */
    default long relativeOffset(Coordinates source, long offset) {
        Rect from = source.boundsInWindow();
        Rect to = boundsInWindow();
        float x = Float.intBitsToFloat((int) (offset >> 32)) + from.getLeft() - to.getLeft();
        float y = Float.intBitsToFloat((int) offset) + from.getTop() - to.getTop();
        return geometry.Offsets.pack(x, y);
    }

    /** [coordinates] as Coordinates: itself when it is one, else a view of it. */
    static Coordinates of(LayoutCoordinates coordinates) {
        if (coordinates instanceof Coordinates) {
            return (Coordinates) coordinates;
        }
        return new Coordinates() {
            @Override
            public long getSize() {
                return coordinates.getSize();
            }

            @Override
            public boolean isAttached() {
                return coordinates.isAttached();
            }

            @Override
            public Rect boundsInWindow() {
                return coordinates.boundsInWindow();
            }

            @Override
            public long p(long relativeToLocal) {
                return coordinates.p(relativeToLocal);
            }
        };
    }
}
