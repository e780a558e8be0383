package strings;

/** Joins a label and a value into one log line (the bid token's log texts). */
public final class StringConcat {

    private StringConcat() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
