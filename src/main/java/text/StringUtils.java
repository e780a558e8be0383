package text;

import kotlin.text.StringsKt;

/** String and hash helpers that the code shares. */
public final class StringUtils {
    private StringUtils() {
    }

    /** The parts joined in order ("null" for null). */
    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    public static String concatThree(Object first, Object second, Object third) {
        return concat(first, second, third);
    }

    public static String concat4(Object first, Object second, Object third, Object fourth) {
        return concat(first, second, third, fourth);
    }

    /** first followed by second. */
    public static String join(String first, String second) {
        return first + second;
    }

    /** A builder that starts with first. */
    public static StringBuilder builderOf(String first) {
        return new StringBuilder().append(first);
    }

    /** Folds value's hash into seed: seed * multiplier + hash (0 for null). */
    public static int combineHash(int seed, int multiplier, Object value) {
        return seed * multiplier + (value == null ? 0 : value.hashCode());
    }

    /** prefix, first, middle and second: "fromIndex: 5 > toIndex: 3". */
    public static String formatIndices(String prefix, int first, int second, String middle) {
        return prefix + first + middle + second;
    }

    /** True for null, empty or whitespace-only text. */
    public static boolean isBlank(CharSequence text) {
        return text == null || StringsKt.isBlank(text);
    }

    /** At most the first count chars of text. */
    public static String take(int count, String text) {
        return StringsKt.take(text, count);
    }

    /** At most the first count chars of text. */
    public static String truncate(int count, String text) {
        return StringsKt.take(text, count);
    }

    /** text without leading and trailing whitespace. */
    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }
}
