package com.explorestack.protobuf;

/** Stand-in for the BidMachine protobuf runtime (Any; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public class Any {
    private final ByteString value;

    public Any(ByteString value) {
        this.value = value;
    }

    public ByteString getValue() {
        return value;
    }

    /** The packed message as the given type; no message types are known to this stand-in, so it cannot unpack. */
    public <T> T unpack(Class<T> type) throws java.io.IOException {
        throw new java.io.IOException("Any: cannot unpack " + type.getName());
    }
}
