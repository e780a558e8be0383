package app.text;

/** Number parsing that gives null instead of throwing. */
public final class NumericParser {
    private NumericParser() {
    }

    /** text as a decimal long, or null when it is not one. */
    public static Long parseOrNull(String text) {
        return kotlin.text.StringsKt.toLongOrNull(text);
    }
}
