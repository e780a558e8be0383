/*
 * Holds the single DispatcherExecutor that DispatcherExecutor.execute uses; it is created when
 * this class loads.
 */
package app.alvinia;

public abstract class DispatcherHolder {
    public static final DispatcherExecutor dispatcher = new DispatcherExecutor();
}
