package io.bidmachine.utils.log;

/** Stand-in for the BidMachine SDK (logging) (DefaultLoggerInstance; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public class DefaultLoggerInstance {
    private final String tag;

    public DefaultLoggerInstance(String tag) {
        this.tag = tag;
    }

    /** The log line: the caller's name, the message and the lazy value's text, and the failure's. */
    public String buildMessage(Object caller, String message, io.bidmachine.utils.lazy.LazyValue lazyValue, Throwable throwable) {
        StringBuilder sb = new StringBuilder();
        if (caller != null) {
            sb.append(caller.getClass().getSimpleName()).append(": ");
        }
        if (message != null) {
            sb.append(message);
        }
        if (lazyValue != null) {
            sb.append(lazyValue.get());
        }
        if (throwable != null) {
            sb.append(" - ").append(throwable);
        }
        return sb.toString();
    }

    public String getTag() {
        return tag;
    }
}
