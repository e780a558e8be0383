// Stand-in: Kotlin text helpers (kotlin.text) under the minified name the code calls; each hands on to Kotlin.
package dp;

public final class StringsKt {
    private StringsKt() {
    }

    /** text with each occurrence of oldValue replaced by newValue. */
    public static String S(String text, String oldValue, String newValue) {
        return kotlin.text.StringsKt.replace(text, oldValue, newValue, false);
    }
}
