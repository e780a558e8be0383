// Stand-in for the AppMetrica analytics SDK (not served; DeferredDeeplinkParametersListener): called members only; nothing is
// reported (the analytics service is not rebuilt).
package io.appmetrica.analytics;

public interface DeferredDeeplinkParametersListener {
}
