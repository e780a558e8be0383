package io.bidmachine.rendering.model;

/** Stand-in for the BidMachine rendering SDK's media source model (UrlMediaSource; the SDK is not served): no media is fetched here. */
public class UrlMediaSource {
}
