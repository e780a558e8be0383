package io.bidmachine;

/** Stand-in for the BidMachine SDK (the status of a held ad response; the SDK is not served). */
public enum DurationInfo {
    Idle, Busy, Used, Expired
}
