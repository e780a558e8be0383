package com.explorestack.protobuf;

/** Stand-in for the BidMachine protobuf runtime (ByteString; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public class ByteString {
    private final byte[] bytes;

    public ByteString(byte[] bytes) {
        this.bytes = bytes;
    }

    public String toStringUtf8() {
        return new String(bytes, java.nio.charset.StandardCharsets.UTF_8);
    }
}
