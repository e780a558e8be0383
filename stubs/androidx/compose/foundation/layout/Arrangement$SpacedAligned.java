// Stand-in for Jetpack Compose foundation layout (see androidx/compose/foundation/layout/Arrangement.kt).
package androidx.compose.foundation.layout;

/**
 * Arrangement.spacedBy's arrangement, under the binary name the minified Java code uses: a fixed
 * gap of space dp between the children, and optionally an alignment of the whole group.
 */
public final class Arrangement$SpacedAligned implements Arrangement.HorizontalOrVertical {
    private final float space;
    private final boolean rtlMirror;
    private final Object alignment;

    public Arrangement$SpacedAligned(float space, boolean rtlMirror, Object alignment) {
        this.space = space;
        this.rtlMirror = rtlMirror;
        this.alignment = alignment;
    }

    @Override
    public float getSpacing() {
        return space;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Arrangement$SpacedAligned && ((Arrangement$SpacedAligned) other).space == space
                && ((Arrangement$SpacedAligned) other).rtlMirror == rtlMirror
                && java.util.Objects.equals(((Arrangement$SpacedAligned) other).alignment, alignment);
    }

    @Override
    public int hashCode() {
        return Float.hashCode(space) * 31 + java.util.Objects.hashCode(alignment);
    }

    @Override
    public String toString() {
        return (rtlMirror ? "" : "Absolute") + "Arrangement#spacedAligned(" + space + ".dp, " + alignment + ")";
    }
}
