package io.bidmachine.rendering.model;

/** Stand-in for the BidMachine rendering SDK's event type model (EventType; the SDK is not served): named in the event senders' signatures only. */
public class EventType {
}
