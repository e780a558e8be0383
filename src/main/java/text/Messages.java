package text;

/** Log message helpers. */
public final class Messages {
    private Messages() {
    }

    /** The message followed by the throwable's description. */
    public static String withCause(String message, Throwable cause) {
        return message + cause;
    }
}
