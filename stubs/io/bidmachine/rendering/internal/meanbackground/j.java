package io.bidmachine.rendering.internal.meanbackground;

/**
 * Stand-in for the BidMachine rendering SDK (not served; minified "j"): a mean-background sampler:
 * its colour handler (a(), d()) and its view snapshot (c()).
 */
public class j {
    private final MeanColorHandler handler;
    private final ViewSnapshot snapshot = new ViewSnapshot();

    public j(h holder) {
        this.handler = new MeanColorHandler(holder);
    }

    public static MeanColorHandler a(j sampler) {
        return sampler.handler;
    }

    public static ViewSnapshot c(j sampler) {
        return sampler.snapshot;
    }

    public static MeanColorHandler d(j sampler) {
        return sampler.handler;
    }
}
