package io.bidmachine;

/** Stand-in for the BidMachine SDK (the SDK's tracked object; the SDK is not served): no event is sent anywhere. */
public class BidMachineTrackingObject extends io.bidmachine.tracking.TrackingObject {
}
