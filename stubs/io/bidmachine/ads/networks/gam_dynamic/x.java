// Stand-in for the BidMachine ad SDK (not served; minified "gam_dynamic.x": an ad unit's load listener): called members only; no ad is loaded.
package io.bidmachine.ads.networks.gam_dynamic;

public class x {
    public final y loader;

    public x(y loader) {
        this.loader = loader;
    }
}
