// Stand-in: the BidMachine ad SDK's adaptive-rendering network params (not served on Maven Central).
// l(name) and t(name) give params for the named network; the stand-in only holds the name and
// renders nothing.
package io.bidmachine.ads.networks.adaptiverendering;

public final class AdaptiveRenderingParams {
    private final String name;

    private AdaptiveRenderingParams(String name) {
        this.name = name;
    }

    public static AdaptiveRenderingParams l(String name) {
        return new AdaptiveRenderingParams(name);
    }

    public static AdaptiveRenderingParams t(String name) {
        return new AdaptiveRenderingParams(name);
    }
}
