package app.image;

import android.os.Build;

import ef0.n;

public abstract class Strings {
    public static final boolean SUPPORTS_SPLASH_SCREEN = Build.VERSION.SDK_INT >= 31;

    /**
     * Returns null for null input or when n.h0 accepts it; otherwise the input itself.
     */
    public static final String nonBlankOrNull(String input) {
        if (input == null) {
            return null;
        }
        if (n.h0(input)) {
            return null;
        }
        return input;
    }
}
