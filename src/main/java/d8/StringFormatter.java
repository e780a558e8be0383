package d8;

/** Joins parts as text (null parts as "null"). */
public final class StringFormatter {
    private StringFormatter() {
    }

    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
