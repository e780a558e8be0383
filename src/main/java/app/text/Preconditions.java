package app.text;

/** A broken precondition of the lazy grid's measuring: throws IllegalStateException with the message. */
public final class Preconditions {
    private Preconditions() {
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
