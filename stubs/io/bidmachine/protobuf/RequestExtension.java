package io.bidmachine.protobuf;

/** Stand-in for the BidMachine SDK (protobuf models) (RequestExtension; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public class RequestExtension {
    public String getSellerId() {
        return null;
    }

    /** The extension's builder. */
    public static class Builder {
    }
}
