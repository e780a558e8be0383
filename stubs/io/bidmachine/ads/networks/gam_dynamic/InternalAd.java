// Stand-in for the BidMachine ad SDK (not served; the GAM dynamic network's ad): called members only; no ad is loaded.
package io.bidmachine.ads.networks.gam_dynamic;

public class InternalAd {
    private final io.bidmachine.protobuf.Waterfall.Configuration.AdUnit adUnit;
    public final java.util.Map<String, String> customParams = new java.util.HashMap<>();

    public InternalAd(io.bidmachine.protobuf.Waterfall.Configuration.AdUnit adUnit) {
        this.adUnit = adUnit;
    }

    public io.bidmachine.protobuf.Waterfall.Configuration.AdUnit getAdUnit() {
        return adUnit;
    }

    public void setCustomParam(String key, String value) {
        customParams.put(key, value);
    }

    /** Loads the ad: none loads here. */
    public void load(Object context, x listener) {
    }

    /** The ad's release step (DispatchRunnable kind 19): nothing held. */
    public static void a(InternalAd ad) {
    }
}
