// Stand-in for the AppMetrica analytics SDK (not served; an event): called members only; nothing is
// reported (the analytics service is not rebuilt).
package io.appmetrica.analytics.coreapi.event;

public interface AppMetricaEvent {
}
