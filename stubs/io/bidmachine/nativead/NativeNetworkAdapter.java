// Stand-in for the BidMachine SDK's native network adapter (the SDK is not served: called members only).
// No network is registered and no ad loads, so destroying one has nothing to release.
package io.bidmachine.nativead;

public class NativeNetworkAdapter {
    public void destroy() {
    }
}
