package androidx.lifecycle;

/** String builders that the code shares. */
public final class f1_2 {
    private f1_2() {
    }

    /** prefix, first, middle, second and suffix, in that order. */
    public static String f(int first, int second, String prefix, String middle, String suffix) {
        return prefix + first + middle + second + suffix;
    }
}
