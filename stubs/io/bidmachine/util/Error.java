package io.bidmachine.util;

/** Stand-in for the BidMachine rendering SDK (Error of the viewability tracker; the SDK is not served): only the members the ad bridge calls; no ad is ever shown. */
public class Error {
    private final String message;

    public Error(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
