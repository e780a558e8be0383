package app.prefs;

import android.content.SharedPreferences;

/**
 * One preferences file of the app, read under the store's own lock (app.booster5.GameListStore reads
 * key_support_game_list from the store com.bumptech.glide.f.j() gives, config.ConfigurationPrefs).
 */
public class PreferenceStore {
    /** Null until the file is loaded. */
    public SharedPreferences preferences;
}
