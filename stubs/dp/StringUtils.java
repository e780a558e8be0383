// Stand-in: Kotlin text helpers (kotlin.text) under the minified name the code calls; each hands on to Kotlin.
package dp;

import kotlin.text.StringsKt;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
