package io.bidmachine.internal;

/** Stand-in for the BidMachine SDK (the SDK is not served): only the members the ad bridge calls; no ad is loaded. How far the SDK limits the data it collects; code = the value it stores. */
public enum RestrictionMode {
    NONE(0), STRICT(1);

    private final int code;

    RestrictionMode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
