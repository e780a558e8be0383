// Stand-in for the BidMachine ad SDK (not served; minified "gam_dynamic.w": a waterfall log message): called members only; no ad is loaded.
package io.bidmachine.ads.networks.gam_dynamic;

public class w implements io.bidmachine.utils.lazy.LazyValue<String> {
    private final y loader;
    private final int kind;

    public w(y loader, int kind) {
        this.loader = loader;
        this.kind = kind;
    }

    @Override
    public String get() {
        return kind == 2 ? "waterfall " + loader.k + ": ad unit skipped, a better ad is held"
                : "waterfall " + loader.k + ": ad unit skipped, no ad could be made";
    }
}
