package io.bidmachine.banner;

import android.util.Size;

/** Stand-in for the BidMachine SDK (banner sizes; the SDK is not served): only the members the ad bridge calls; no ad is loaded. */
public enum BannerSize {
    Size_320x50(320, 50), Size_300x250(300, 250), Size_728x90(728, 90);

    public final int width;
    public final int height;

    BannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public Size toSize() {
        return new Size(width, height);
    }
}
