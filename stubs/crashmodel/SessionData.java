// Stand-in: the crash report's static session data (Firebase Crashlytics, not served), handed on
// when a native session opens; no caller reads a member of it.
package crashmodel;

public class SessionData {
}
