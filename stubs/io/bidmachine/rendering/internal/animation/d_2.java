package io.bidmachine.rendering.internal.animation;

/** Stand-in for the BidMachine rendering SDK's animation parameters (minified name d_2; the SDK is not served): the element's animation settings, picked for one direction. Nothing is animated here. */
public class d_2 {
    public final Object settings;
    public final boolean reverse;

    public d_2(Object settings, boolean reverse) {
        this.settings = settings;
        this.reverse = reverse;
    }

    /** The parameters of the element's settings for the given direction. */
    public static d_2 a(Object settings, boolean reverse) {
        return new d_2(settings, reverse);
    }
}
