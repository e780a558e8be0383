package app.monitor;

import java.lang.reflect.Field;

/** Thread helpers of the stack monitor. */
public final class ThreadUtils {
    private ThreadUtils() {
    }

    /** The thread's native peer (Thread.nativePeer), 0 when it can't be read. */
    public static long getNativePeer(Thread thread) {
        try {
            Field field = Thread.class.getDeclaredField("nativePeer");
            field.setAccessible(true);
            return field.getLong(thread);
        } catch (Throwable t) {
            return 0L;
        }
    }
}
