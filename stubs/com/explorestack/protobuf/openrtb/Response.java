package com.explorestack.protobuf.openrtb;

/** Stand-in for the BidMachine SDK (its OpenRTB auction response protobuf model; the SDK is not served): carries its raw bytes. */
public class Response {
    public final byte[] bytes;

    public Response(byte[] bytes) {
        this.bytes = bytes;
    }
}
