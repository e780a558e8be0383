// Stand-in: the crash reporter's settings source handed to its uncaught-exception handler (Firebase
// Crashlytics' SettingsProvider) under the name ha.ExceptionInfo. Crashlytics is not served.
package ha;

public class ExceptionInfo {
}
