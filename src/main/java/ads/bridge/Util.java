package ads.bridge;

import java.util.List;

/** Argument helper of the bridge's call table functions (the same as ResultCallback.argAt). */
public final class Util {

    private Util() {
    }

    public static <T> T getArg(List<?> args, int index, Class<T> type) {
        return ResultCallback.argAt(args, index, type);
    }

    /** Appends separator, value and suffix to the builder started with the prefix; returns the text. */
    public static String composeString(String separator, String suffix, String value, StringBuilder builder) {
        return builder.append(separator).append(value).append(suffix).toString();
    }

    /** Appends the two closing parts to the builder; returns the text. */
    public static String finishString(StringBuilder builder, String first, String last) {
        return builder.append(first).append(last).toString();
    }
}
