package com.explorestack.protobuf;

/** Stand-in for the BidMachine SDK (protobuf's wrapped string; the SDK is not served): only the members the ad bridge calls; no ad is loaded. */
public final class StringValue {
    private final String value;

    private StringValue(String value) {
        this.value = value;
    }

    public static StringValue of(String value) {
        return new StringValue(value);
    }

    public String getValue() {
        return value;
    }
}
