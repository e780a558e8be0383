// Stand-in: Jetpack Compose UI's RectangleShape under the name the program's chip composables use.
package graphics;

import androidx.compose.ui.graphics.Shape;

public final class RectangleShapes {
    public static final Shape rectangle = v3.d0.b;

    private RectangleShapes() {
    }
}
