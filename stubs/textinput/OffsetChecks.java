// Stand-in for Jetpack Compose's checks of an OffsetMapping's answers (Compose is not served): an
// offset that a mapping gives must lie within the other text, from 0 to its length.
package textinput;

public final class OffsetChecks {
    private OffsetChecks() {
    }

    public static void checkOriginalToTransformed(int transformed, int transformedLength, int original) {
        if (transformed < 0 || transformed > transformedLength) {
            throw new IllegalStateException("originalToTransformed(" + original + ") gave " + transformed
                    + ", outside the transformed text [0, " + transformedLength + "]");
        }
    }

    public static void checkTransformedToOriginal(int original, int originalLength, int transformed) {
        if (original < 0 || original > originalLength) {
            throw new IllegalStateException("transformedToOriginal(" + transformed + ") gave " + original
                    + ", outside the original text [0, " + originalLength + "]");
        }
    }
}
