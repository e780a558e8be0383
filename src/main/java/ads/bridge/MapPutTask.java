/*
 * Deferred task that stores one log entry under a key in the state manager's entries map. It holds
 * the manager's lock so the write does not race other code that synchronizes on the same manager.
 */
package ads.bridge;

public final class MapPutTask extends SafeRunnable {
    public final String key;
    public final AppLog value;
    public final AdStateManager manager;

    public MapPutTask(AdStateManager adStateManager, String str, AppLog appLog) {
        super();
        this.manager = adStateManager;
        this.key = str;
        this.value = appLog;
    }

    @Override
    public final void doWork() {
        synchronized (this.manager) {
            this.manager.entries.put(this.key, this.value);
        }
    }
}
