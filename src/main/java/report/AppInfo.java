package report;

/** The application part of a crash session (ConfigSnapshot.buildSessionInfo's app); no member of it is read. */
public class AppInfo {
}
