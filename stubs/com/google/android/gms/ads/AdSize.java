package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads (AdSize: a banner's size in dp; the SDK is not served): only what the ad adapters name. */
public final class AdSize {
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
