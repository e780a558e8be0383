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

    /** When the settings expire (ms since the epoch), the collected features and the on-demand upload limits. */
    public long expiresAtMillis;
    public monitor.FeatureFlags featureFlags;
    public double onDemandUploadRatePerMinute;
    public double onDemandBackoffBase;
    public int onDemandBackoffStepDurationSeconds;

    /** The settings the JSON parser gives: the session's custom exception event limit is [session]'s value. */
    public Settings(long expiresAtMillis, com.google.android.gms.internal.ads.b9_2 session, monitor.FeatureFlags featureFlags,
            double onDemandUploadRatePerMinute, double onDemandBackoffBase, int onDemandBackoffStepDurationSeconds) {
        this(new SessionData(session.c));
        this.expiresAtMillis = expiresAtMillis;
        this.featureFlags = featureFlags;
        this.onDemandUploadRatePerMinute = onDemandUploadRatePerMinute;
        this.onDemandBackoffBase = onDemandBackoffBase;
        this.onDemandBackoffStepDurationSeconds = onDemandBackoffStepDurationSeconds;
    }
}
