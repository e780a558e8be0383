package app.base;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The long link's identity fields: the guid (kept in the "GUID" preference, written by
 * SignalLauncher.saveGuid once the store is initialized), and the user agent and app source that
 * the verify step (VerifySettings) sends along.
 */
public final class GuidStore {
    private static final GuidStore INSTANCE = new GuidStore();

    public volatile boolean initialized;
    public volatile String guid = "";
    public volatile String ua = "";
    public volatile String appSrc = "";
    public SharedPreferences preferences;

    public static GuidStore getInstance() {
        return INSTANCE;
    }

    /** Opens the preferences and reads the saved guid; later calls do nothing. */
    public synchronized void init(Context context) {
        if (initialized) {
            return;
        }
        preferences = context.getSharedPreferences("lorvavel_fields", Context.MODE_PRIVATE);
        guid = preferences.getString("GUID", "");
        initialized = true;
    }
}
