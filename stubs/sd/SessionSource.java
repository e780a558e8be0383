// Stand-in: the crash reporter's session data source (Firebase Crashlytics' session data
// provider) that app.storage.EventStore is handed and keeps. Crashlytics is not served; no caller
// names a member of it.
package sd;

public interface SessionSource {
}
