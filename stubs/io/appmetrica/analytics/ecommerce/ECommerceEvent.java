// Stand-in for the AppMetrica analytics SDK (not served; an e-commerce event): called members only; nothing is
// reported (the analytics service is not rebuilt).
package io.appmetrica.analytics.ecommerce;

public abstract class ECommerceEvent {
}
