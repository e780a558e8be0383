/*
 * Holds one shared UiRefreshListener, created once when the class loads.
 */
package app.monitor;

public abstract class SharedDefaults {
    public static final UiRefreshListener defaults = new UiRefreshListener();
}
