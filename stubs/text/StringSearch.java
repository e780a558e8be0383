// Stand-in: Kotlin's kotlin.text.StringsKt (contains, startsWith, isBlank, indexOf, trim) under the name
// text.StringSearch that the code calls; each hands on to Kotlin.
package text;

import kotlin.text.StringsKt;

public final class StringSearch {
    private StringSearch() {
    }

    public static boolean contains(CharSequence text, char c) {
        return StringsKt.contains(text, c, false);
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static boolean startsWith(CharSequence text, char c) {
        return StringsKt.startsWith(text, c, false);
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** indexOf(text, other) with the defaults (from 0, case-sensitive); mask is the defaults mask. */
    public static int indexOf(int mask, CharSequence text, String other) {
        return StringsKt.indexOf(text, other, 0, false);
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }
}
