package app.monitor;

/**
 * The foreground or background change that ActivityListener2 hears; its callers read no member
 * of it.
 */
public class AppEvent {
}
