package io.bidmachine;

/** Stand-in for the BidMachine SDK (an auction request; none is sent here) (ApiRequest; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public class ApiRequest {
    /** Builds the request. */
    public static class Builder {
    }
}
