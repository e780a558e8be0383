// Stand-in for the config/log module of the SDKs that app.common.EventMapBuilder.initDnsService starts (bundled by
// the app, not on Maven Central): only the members the app calls.
package settings;

/** The log part of the default configuration. */
public class LogSettings {
}
