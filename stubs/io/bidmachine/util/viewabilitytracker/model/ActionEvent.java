package io.bidmachine.util.viewabilitytracker.model;

/** Stand-in for the BidMachine rendering SDK (ActionEvent of the viewability tracker; the SDK is not served): only the members the ad bridge calls; no ad is ever shown. */
public class ActionEvent {
}
