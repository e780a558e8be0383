package app.listener;

/** The common type of the monitor's listeners (TickListener); it declares no callback of its own. */
public interface BaseListener {
}
