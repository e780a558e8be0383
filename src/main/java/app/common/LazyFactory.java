package app.common;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** Lazy values, and the index checks and searches of the int-array views. */
public final class LazyFactory {
    private LazyFactory() {
    }

    public static <T> Lazy<T> create(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }

    /** The first index in [from, to) that holds target, or -1. */
    public static int indexOf(int[] array, int target, int from, int to) {
        for (int i = from; i < to; i++) {
            if (array[i] == target) {
                return i;
            }
        }
        return -1;
    }

    /** Returns index when it is in [0, size); throws IndexOutOfBoundsException otherwise. */
    public static int checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index (" + index + ") must be in [0, " + size + ")");
        }
        return index;
    }

    /** Throws IndexOutOfBoundsException unless 0 <= start <= end <= size. */
    public static void checkPositionIndexes(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException("range [" + start + ", " + end + ") is not within [0, " + size + "]");
        }
    }
}
