// Stand-in for the BidMachine ad SDK's session data (io.bidmachine): keeps the App Set ID that its init task
// reads (developer scope only) for the SDK's requests.
package io.bidmachine;

public final class SessionView {
    public volatile String appSetId;
}
