package io.bidmachine;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import io.bidmachine.tracking.TrackingObject;

/** Stand-in for the BidMachine SDK (the tracker of one network's initialisation; the SDK is not served): only the members the ad bridge calls; no ad is loaded. */
public class NetworkInitTracker {
    /** Trackers whose network has not answered yet. */
    public static final Set<NetworkInitTracker> pendingTrackers = new CopyOnWriteArraySet<>();

    public final String networkName;
    public final TrackingObject trackingObject = new TrackingObject();
    public volatile String failure;

    public NetworkInitTracker(String networkName) {
        this.networkName = networkName;
    }

    /** The network failed to initialise: the failure is kept and the tracker is no longer pending. */
    public void fail(String errorText) {
        failure = errorText;
        pendingTrackers.remove(this);
    }
}
