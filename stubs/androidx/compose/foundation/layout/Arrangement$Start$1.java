// Stand-in for Jetpack Compose foundation layout (see androidx/compose/foundation/layout/Arrangement.kt).
package androidx.compose.foundation.layout;

/** Arrangement.Start, under the binary name the minified Java code uses: children from the start, no gap. */
public final class Arrangement$Start$1 implements Arrangement.Horizontal {
    @Override
    public float getSpacing() {
        return 0f;
    }

    @Override
    public String toString() {
        return "Arrangement#Start";
    }
}
