// Stand-in for the AppMetrica analytics SDK (not served; a plugin error): called members only; nothing is
// reported (the analytics service is not rebuilt).
package io.appmetrica.analytics.plugins;

public class PluginErrorDetails {
}
