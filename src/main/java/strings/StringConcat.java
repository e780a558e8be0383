package strings;

/** Joins a label and a value into one log line (the bid token's log texts). */
public final class StringConcat {

    private StringConcat() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    /** Joins a label and a value with a separator between them ("label:value"). */
    public static String join(String first, String separator, String second) {
        return first + separator + second;
    }
}
