// Stand-in: Jetpack Compose UI unit's Dp comparison (Dp.compareTo on raw dp values).
package units;

public final class Dimensions {
    private Dimensions() {
    }

    public static int compare(float first, float second) {
        return Float.compare(first, second);
    }
}
