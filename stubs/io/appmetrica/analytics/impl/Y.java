// Stand-in for the AppMetrica analytics SDK (not served; impl class "Y"): called members only; nothing is
// reported (the analytics service is not rebuilt).
package io.appmetrica.analytics.impl;

public class Y {
}
