package io.bidmachine.rendering.model;

/** Stand-in for the BidMachine rendering SDK's media source model (Base64MediaSource; the SDK is not served): no media is decoded here. */
public class Base64MediaSource {
}
