package app.image;

import android.os.Build;

import kotlin.text.StringsKt;

public abstract class Strings {
    public static final boolean SUPPORTS_SPLASH_SCREEN = Build.VERSION.SDK_INT >= 31;

    /**
     * Returns null for null input or blank; otherwise the input itself.
     */
    public static final String nonBlankOrNull(String input) {
        if (input == null) {
            return null;
        }
        if (StringsKt.isBlank(input)) {
            return null;
        }
        return input;
    }
}
