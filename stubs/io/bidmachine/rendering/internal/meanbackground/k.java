package io.bidmachine.rendering.internal.meanbackground;

/**
 * Stand-in for the BidMachine rendering SDK (not served; minified "k"): a mean-background sampler:
 * its colour handler (a(), e()) and its view snapshot (d()).
 */
public class k {
    private final MeanColorHandler handler;
    private final ViewSnapshot snapshot = new ViewSnapshot();

    public k(h holder) {
        this.handler = new MeanColorHandler(holder);
    }

    public static MeanColorHandler a(k sampler) {
        return sampler.handler;
    }

    public static ViewSnapshot d(k sampler) {
        return sampler.snapshot;
    }

    public static MeanColorHandler e(k sampler) {
        return sampler.handler;
    }
}
