package v1;

/** Small string helpers that the code shares. */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    /** first followed by second. */
    public static String join(String first, String second) {
        return first + second;
    }
}
