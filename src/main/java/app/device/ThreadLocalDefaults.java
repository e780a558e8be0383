/*
 * Defines a single integer constant, DEFAULT_VALUE, equal to zero.
 */
package app.device;

public abstract class ThreadLocalDefaults {
    public static final int DEFAULT_VALUE = 0;

    static {
        new ThreadLocal();
    }
}
