package io.bidmachine.rendering.internal.meanbackground;

/** Stand-in for the BidMachine SDK (mean background colour of an ad image; no image is sampled here) (ColorSampler; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public class ColorSampler {
    public Object sampleColor(Object source, Object options, kotlin.coroutines.Continuation continuation) {
        return null;
    }
}
