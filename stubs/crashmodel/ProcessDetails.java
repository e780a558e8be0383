// Stand-in: the crash report's process-details model (Firebase Crashlytics, not served): one
// running process of the app. ProcessDetailsValue holds the fields, ProcessDetailsBuilder builds it.
package crashmodel;

public abstract class ProcessDetails {
}
