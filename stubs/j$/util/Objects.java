// Stand-in for the Android desugared library's j$.util.Objects (d8's backport of
// java.util.Objects; not served by Maven Central): hands each call to java.util.Objects.
package j$.util;

public final class Objects {
    private Objects() {
    }

    public static boolean equals(Object a, Object b) {
        return java.util.Objects.equals(a, b);
    }

    public static <T> T requireNonNull(T obj) {
        return java.util.Objects.requireNonNull(obj);
    }

    public static <T> T requireNonNull(T obj, String message) {
        return java.util.Objects.requireNonNull(obj, message);
    }

    public static String toString(Object o) {
        return java.util.Objects.toString(o);
    }

    public static int hashCode(Object o) {
        return java.util.Objects.hashCode(o);
    }
}
