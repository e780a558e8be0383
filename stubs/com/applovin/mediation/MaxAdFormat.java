// Stand-in for AppLovin MAX's MaxAdFormat: the ad formats, each with its label.
package com.applovin.mediation;

public final class MaxAdFormat {
    public static final MaxAdFormat BANNER = new MaxAdFormat("BANNER");
    public static final MaxAdFormat MREC = new MaxAdFormat("MREC");
    public static final MaxAdFormat INTERSTITIAL = new MaxAdFormat("INTER");
    public static final MaxAdFormat REWARDED = new MaxAdFormat("REWARDED");

    private final String label;

    private MaxAdFormat(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    @Override
    public String toString() {
        return "MaxAdFormat{label='" + label + "'}";
    }
}
