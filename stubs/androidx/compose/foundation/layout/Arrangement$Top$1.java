// Stand-in for Jetpack Compose foundation layout (see androidx/compose/foundation/layout/Arrangement.kt).
package androidx.compose.foundation.layout;

/** Arrangement.Top, under the binary name the minified Java code uses: children from the top, no gap. */
public final class Arrangement$Top$1 implements Arrangement.Vertical {
    @Override
    public float getSpacing() {
        return 0f;
    }

    @Override
    public String toString() {
        return "Arrangement#Top";
    }
}
