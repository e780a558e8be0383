// Stand-in for Play Core's service-client interface that the HPOA service launcher implements (Google Maven only, not
// on Maven Central): the launcher is handed around under this type; no member is called on it.
package app.util2;

/** A Play Core service client (PrewarmLauncher: the HPOA service's). */
public interface PrewarmService {
}
