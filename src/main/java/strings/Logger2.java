package strings;

/** String joining that the crash monitor's log lines use. */
public final class Logger2 {
    private Logger2() {
    }

    public static String concat(String prefix, String value) {
        return prefix + value;
    }
}
