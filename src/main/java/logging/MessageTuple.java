package logging;

/** A formatted log message and the throwable that came with its arguments, if any. */
public final class MessageTuple {
    public final String message;
    public final Throwable throwable;

    public MessageTuple(String message, Throwable throwable) {
        this.message = message;
        this.throwable = throwable;
    }
}
