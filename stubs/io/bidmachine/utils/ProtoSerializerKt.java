package io.bidmachine.utils;

import com.explorestack.protobuf.ByteString;

/** Stand-in for the BidMachine SDK (serializes a value for a protobuf field; the SDK is not served): only the members the ad bridge calls; no ad is loaded. */
public final class ProtoSerializerKt {
    private ProtoSerializerKt() {
    }

    public static ByteString protoSerialize(String value) {
        return value == null ? null : new ByteString(value.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }
}
