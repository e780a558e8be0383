// Stand-in: Jetpack Compose UI's DefaultShadowColor (black) under the name the program's chip composables use.
package graphics;

public final class ShadowColors {
    public static final long shadow = ColorValue.Black;

    private ShadowColors() {
    }
}
