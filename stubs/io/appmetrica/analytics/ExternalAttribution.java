// Stand-in for the AppMetrica analytics SDK (not served; ExternalAttribution): called members only; nothing is
// reported (the analytics service is not rebuilt).
package io.appmetrica.analytics;

public interface ExternalAttribution {
}
