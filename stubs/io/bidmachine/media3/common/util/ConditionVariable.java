// Stand-in for the BidMachine ad SDK's repackaged media3 player (not served; a condition variable): called members only.
package io.bidmachine.media3.common.util;

public class ConditionVariable {
    private boolean isOpen;

    public synchronized boolean open() {
        if (isOpen) {
            return false;
        }
        isOpen = true;
        notifyAll();
        return true;
    }
}
