package com.explorestack.protobuf;

/** Stand-in for the BidMachine SDK (protobuf message of its OpenRTB models; the SDK is not served): only the members the ad bridge calls; no ad is loaded. */
public class Message {
    /** A message under construction. */
    public static class Builder {
    }
}
