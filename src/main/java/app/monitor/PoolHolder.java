/*
 * Shares one SignalDispatcher, built with argument 8, as a static constant.
 */
package app.monitor;

public abstract class PoolHolder {
    public static final SignalDispatcher pool = new SignalDispatcher(8);


}
