// Stand-in: the crash reporter's settings (Firebase Crashlytics' settings model), the part that
// its settings source ha.ExceptionInfo hands app.storage.EventStore. Crashlytics is not served.
package settings;

public class Settings {
    /** Settings of a session: how many custom exception events it keeps. */
    public static class SessionData {
        public final int maxCustomExceptionEvents;

        public SessionData(int maxCustomExceptionEvents) {
            this.maxCustomExceptionEvents = maxCustomExceptionEvents;
        }
    }

    public final SessionData sessionData;

    public Settings(SessionData sessionData) {
        this.sessionData = sessionData;
    }
}
