package io.bidmachine;

/** Stand-in for the BidMachine SDK (the party an auction request reports to: a request's params; the SDK is not served). */
public interface ApiRequestListener {
}
