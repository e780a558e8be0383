package io.bidmachine.utils;

import com.explorestack.protobuf.StringValue;

/** Stand-in for the BidMachine SDK (protobuf helpers; the SDK is not served): only the members the ad bridge calls; no ad is loaded. */
public final class ProtoUtilsKt {
    private ProtoUtilsKt() {
    }

    public static StringValue toProtoStringValue(String value) {
        return value == null ? null : StringValue.of(value);
    }
}
