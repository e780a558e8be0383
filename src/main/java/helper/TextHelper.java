package helper;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Name building helpers.
 */
public final class TextHelper {
    private TextHelper() {
    }

    /** Appends the counter's value, then advances it; returns the built text ("ostar-thread-1"). */
    public static String appendAndBuild(AtomicInteger counter, StringBuilder builder) {
        builder.append(counter.getAndIncrement());
        return builder.toString();
    }
}
