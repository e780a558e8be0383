// Stand-in: the crash reporter's settings source handed to its uncaught-exception handler (Firebase
// Crashlytics' SettingsProvider) under the name ha.ExceptionInfo. Crashlytics is not served.
package ha;

import settings.Settings;

public class ExceptionInfo {
    /**
     * No settings server answers here, so these are the settings read from an empty answer: a
     * session keeps 8 custom exception events (the default app.flags.FlagSupplier's parser uses).
     */
    public Settings getSettings() {
        return new Settings(new Settings.SessionData(8));
    }
}
