/*
 * Keeps one process-wide list of visibility listeners tied to a single shared callback on the
 * prewarmer. Adding a listener schedules registering that callback and notifying the new listener.
 * Removing the last listener schedules unregistering the callback.
 */
package ads.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

// Singleton holding the registered listeners.
public final class ListenerRegistry {
    public static ListenerRegistry instance;
    public final ArrayList entries;
    public final ArrayList listeners;
    public final RegistryCallback callback;

    static {
        StringFog.decrypt("", "");
    }
    
    /**
     * Synchronized, so concurrent first calls still create only one instance.
     */
    public static synchronized ListenerRegistry getInstance() {
        if (instance == null) {
            instance = new ListenerRegistry();
        }
        return instance;
    }
    
    public ListenerRegistry() {
        this.entries = new ArrayList();
        this.listeners = new ArrayList();
        this.callback = new RegistryCallback(this);
    }
    
    public final void removeListener(ViewVisibilityListener listener) {
        synchronized(this) {
            this.listeners.remove(listener);
            // The size is checked inside the lock, so it reflects the removal just made; removing
            // from an already empty list also schedules the unregister task.
            if (this.listeners.size() == 0) {
                AsusPrewarmer prewarmer = AsusPrewarmer.getInstance();
                TaskExecutor.submit(new RemoveCallbackTask(prewarmer, this.callback));
            }

        }
    }
    
    public final void addListener(ViewVisibilityListener listener) {
        synchronized(this) {
            this.listeners.add(listener);
        }

        // The callback is registered again on every add, outside the lock, not only for the first
        // listener.
        AsusPrewarmer prewarmer = AsusPrewarmer.getInstance();
        TaskExecutor.submit(new AddCallbackTask(prewarmer, this.callback));
        TaskExecutor.submit(new NotifyListenerTask(this, listener));
    }
}
