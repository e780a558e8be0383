package app.strings;

/** String-builder sizing shared by the HTML script injector. */
public final class BuilderUtil {
    private BuilderUtil() {
    }

    /** The capacity for a text of length, extra room and the text appended: length + extra + appended.length(). */
    public static int computeCapacity(int length, int extra, String appended) {
        return length + extra + appended.length();
    }
}
