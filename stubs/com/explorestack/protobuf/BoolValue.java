package com.explorestack.protobuf;

/** Stand-in for the BidMachine protobuf runtime (BoolValue; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public class BoolValue {
    private final boolean value;

    private BoolValue(boolean value) {
        this.value = value;
    }

    public static BoolValue of(boolean value) {
        return new BoolValue(value);
    }

    public boolean getValue() {
        return value;
    }
}
