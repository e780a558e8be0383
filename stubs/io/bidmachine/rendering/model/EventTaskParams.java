package io.bidmachine.rendering.model;

/** Stand-in for the BidMachine rendering SDK's event task parameters (EventTaskParams; the SDK is not served): named in the event sender's signature only. */
public class EventTaskParams {
}
