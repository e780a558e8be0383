package io.bidmachine.rendering.internal.meanbackground;

/** Stand-in for the BidMachine SDK (mean background colour of an ad image; no image is sampled here) (BitmapSampler; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public class BitmapSampler {
    public Object sample(Object source, Object options, kotlin.coroutines.Continuation continuation) {
        return null;
    }

    private final ColorSampler colorSampler = new ColorSampler();

    public static ColorSampler getColorSampler(BitmapSampler sampler) {
        return sampler.colorSampler;
    }
}
