package io.bidmachine.internal;

/** Stand-in for the BidMachine SDK (a lock object shared by its stores) (SharedLock; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public class SharedLock {
}
