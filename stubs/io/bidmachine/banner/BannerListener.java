package io.bidmachine.banner;

/** Stand-in for the BidMachine SDK (BannerListener; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public interface BannerListener {
}
