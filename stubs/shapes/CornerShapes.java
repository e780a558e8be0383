// Stand-in: Jetpack Compose foundation's RoundedCornerShape(size: Dp) under the name the program's chip
// composables use; hands on to the stubs' RoundedShapes.
package shapes;

import androidx.compose.foundation.shape.RoundedCornerShape;

public final class CornerShapes {
    private CornerShapes() {
    }

    public static RoundedCornerShape roundedCorner(float size) {
        return RoundedShapes.INSTANCE.rounded(size);
    }
}
