package io.bidmachine.protobuf;

/** Stand-in for the BidMachine SDK (a bid response payload handed in with a request; the SDK is not served): carries its raw bytes. */
public class ResponsePayload {
    public final byte[] bytes;

    public ResponsePayload(byte[] bytes) {
        this.bytes = bytes;
    }
}
