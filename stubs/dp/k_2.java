// Stand-in: Kotlin's string functions (kotlin.text.StringsKt) under the minified name dp.k_2 that
// the code calls; each hands on to Kotlin's own function.
package dp;

public final class k_2 {
    private k_2() {
    }

    /** startsWith(prefix, ignoreCase). */
    public static boolean Y(String text, String prefix, boolean ignoreCase) {
        return kotlin.text.StringsKt.startsWith(text, prefix, ignoreCase);
    }

    /** contains(other), case-sensitive. */
    public static boolean a0(CharSequence text, CharSequence other) {
        return kotlin.text.StringsKt.contains(text, other, false);
    }

    /** isBlank(). */
    public static boolean j0(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }
}
