package app.util;

/** Bounds checks of a [fromIndex, toIndex) range, as the Base64 decoder makes them. */
public final class RangeChecks {
    private RangeChecks() {
    }

    public static void checkRange(int fromIndex, int toIndex, int size) {
        if (fromIndex < 0 || toIndex > size) {
            throw new IndexOutOfBoundsException(
                    "fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: " + size);
        }
        if (fromIndex > toIndex) {
            throw new IllegalArgumentException("fromIndex: " + fromIndex + " > toIndex: " + toIndex);
        }
    }
}
