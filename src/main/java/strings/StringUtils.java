package strings;

import androidx.work.NetworkType;

import kotlin.text.StringsKt;

/** String helpers that the code shares. */
public final class StringUtils {
    private StringUtils() {
    }

    /** The parts joined in order. */
    public static String concat(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /** prefix followed by value. */
    public static String concat(long value, String prefix) {
        return prefix + value;
    }

    /** text with each occurrence of oldValue replaced by newValue. */
    public static String replace(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    /** text without leading and trailing whitespace. */
    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** The name of a WorkManager network type given as its 1-based ordinal. */
    public static String networkTypeName(int networkType) {
        return NetworkType.values()[networkType - 1].name();
    }
}
