package settings;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

/** A preferences store over DataStore: what the last edit left (null before the first). */
public final class PreferenceStore {
    private volatile Preferences current;

    /** The preferences as the last edit left them. */
    public Preferences getCurrent() {
        return current;
    }

    /** Runs at the end of each edit: the store keeps what the edit left. */
    public static void afterEdit(PreferenceStore store, MutablePreferences preferences) {
        store.current = preferences;
    }

    /** Whether [preferences] went back to DataStore already (then it takes no more edits). */
    public static boolean isFrozen(MutablePreferences preferences) {
        try {
            preferences.checkNotFrozen$datastore_preferences_core();
            return false;
        } catch (IllegalStateException e) {
            return true;
        }
    }
}
