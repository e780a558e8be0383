package messages;

import logging.Logger2;
import logging.MessageTuple;

/** Fills the "{}" placeholders of a log pattern with its arguments. */
public final class MessageFormatter {
    private MessageFormatter() {
    }

    /**
     * A last argument that is a Throwable and that no placeholder takes is kept apart as the
     * tuple's throwable.
     */
    public static MessageTuple format(String pattern, Object[] args) {
        if (args == null || args.length == 0) {
            return new MessageTuple(pattern, null);
        }
        Object last = args[args.length - 1];
        int placeholders = 0;
        for (int at = pattern == null ? -1 : pattern.indexOf("{}"); at >= 0; at = pattern.indexOf("{}", at + 2)) {
            placeholders++;
        }
        Throwable throwable = last instanceof Throwable && placeholders < args.length ? (Throwable) last : null;
        return new MessageTuple(Logger2.format(pattern, args), throwable);
    }
}
