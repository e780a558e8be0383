package text;

/** Text checks. */
public final class Exceptions {
    private Exceptions() {
    }

    /** True for null or "". */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
