package locks;

/**
 * The lock under which the shared storage holder (app.dispatch7.SwitchableHolder.instance) is
 * created once (app.monitor3.ReportManagerHolder synchronizes on this class).
 */
public final class StoreLock {
    private StoreLock() {
    }
}
