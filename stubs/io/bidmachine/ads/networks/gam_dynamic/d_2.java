// Stand-in for the BidMachine ad SDK (not served; minified "gam_dynamic.d_2": the loaded-ad store per format): called members only; no ad is loaded.
package io.bidmachine.ads.networks.gam_dynamic;

public class d_2 {
    private final java.util.Map<io.bidmachine.AdsFormat, java.util.List<InternalAd>> ads = new java.util.HashMap<>();

    /** The best ad held for [format], or null. */
    public InternalAd a(io.bidmachine.AdsFormat format) {
        java.util.List<InternalAd> held = ads.get(format);
        return held == null || held.isEmpty() ? null : held.get(0);
    }

    /** How many ads are held for [format]. */
    public int c(io.bidmachine.AdsFormat format) {
        java.util.List<InternalAd> held = ads.get(format);
        return held == null ? 0 : held.size();
    }
}
