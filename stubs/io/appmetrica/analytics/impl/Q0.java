// Stand-in for the AppMetrica analytics SDK (not served; the reporter proxy "Q0", whose calls TaskRunner kinds 4-15 run on its worker): called members only; nothing is
// reported (the analytics service is not rebuilt).
package io.appmetrica.analytics.impl;

public class Q0 {
    /** One reporter call: nothing is reported. */
    public static void a(Q0 target, io.appmetrica.analytics.AdRevenue value) {
    }

    /** One reporter call: nothing is reported. */
    public static void a(Q0 target, Throwable value) {
    }

    /** One reporter call: nothing is reported. */
    public static void a(Q0 target, io.appmetrica.analytics.DeferredDeeplinkParametersListener value) {
    }

    /** One reporter call: nothing is reported. */
    public static void a(Q0 target, java.util.List<?> value) {
    }

    /** One reporter call: nothing is reported. */
    public static void a(Q0 target, io.appmetrica.analytics.DeferredDeeplinkListener value) {
    }

    /** One reporter call: nothing is reported. */
    public static void a(Q0 target, io.appmetrica.analytics.ecommerce.ECommerceEvent value) {
    }

    /** One reporter call: nothing is reported. */
    public static void a(Q0 target, io.appmetrica.analytics.ExternalAttribution value) {
    }

    /** One reporter call: nothing is reported. */
    public static void a(Q0 target, io.appmetrica.analytics.AnrListener value) {
    }

    /** One reporter call: nothing is reported. */
    public static void a(Q0 target, android.location.Location value) {
    }

    /** One reporter call: nothing is reported. */
    public static void a(Q0 target, io.appmetrica.analytics.profile.UserProfile value) {
    }

    /** One reporter call: nothing is reported. */
    public static void a(Q0 target, io.appmetrica.analytics.Revenue value) {
    }

    /** One reporter call: nothing is reported. */
    public static void a(Q0 target, io.appmetrica.analytics.coreapi.event.AppMetricaEvent value) {
    }
}
