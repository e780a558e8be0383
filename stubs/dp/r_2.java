// Stand-in: Kotlin text helpers (kotlin.text) under the minified name the code calls; each hands on to Kotlin.
package dp;

import kotlin.text.StringsKt;

public final class r_2 {
    private r_2() {
    }

    public static boolean U(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
