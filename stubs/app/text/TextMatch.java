// Stand-in: Kotlin's kotlin.text.StringsKt.equals(String?, String?, ignoreCase) under the name
// app.text.TextMatch that the code calls (LifecycleDispatcher); it hands on to Kotlin.
package app.text;

import kotlin.text.StringsKt;

public final class TextMatch {
    private TextMatch() {
    }

    public static boolean matches(String text, String other, boolean ignoreCase) {
        return StringsKt.equals(text, other, ignoreCase);
    }
}
