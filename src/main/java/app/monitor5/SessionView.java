package app.monitor5;

/**
 * An entry of registry.EntryRegistry that wants to hear when a big-bitmap report pass is over
 * (it is told after every pass, whether or not anything was reported).
 */
public interface SessionView {
    void onReport();
}
