package androidx.constraintlayout.core;

/**
 * Helpers for the enums that the code keeps as ints: a value is 1 + its ordinal, and 0 stands for
 * null.
 */
public final class d_2 {
    private d_2() {
    }

    /** The value's ordinal; a null (0) value throws, as ordinal() on a null enum does. */
    public static int b(int value) {
        if (value == 0) {
            throw new NullPointerException();
        }
        return value - 1;
    }

    /** The values of an enum with count entries, in order: 1 .. count. */
    public static int[] c(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
