package ads.bridge;

import app.adapter.DispatchAdapter;

/** The bridge's one reflection dispatcher (the field searches of WebClientFactory run through it). */
public final class HookRegistry {
    private static HookRegistry instance;
    public final Object adapter = new DispatchAdapter();

    private HookRegistry() {
    }

    public static synchronized HookRegistry getInstance() {
        if (instance == null) {
            instance = new HookRegistry();
        }
        return instance;
    }
}
