// Stand-in: one event of the crash reporter's report model (Firebase Crashlytics' report event)
// that app.storage.EventStore persists. Crashlytics is not served; no caller names a member of it.
package ud;

public class CrashEvent {
}
