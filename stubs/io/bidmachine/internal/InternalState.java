package io.bidmachine.internal;

/** Stand-in for the BidMachine SDK's internal state (InternalState; the SDK is not served): holds no SDK state. */
public class InternalState {
}
