// Stand-in for the BidMachine ad SDK's rendering (not served: called members only): an ad's rendering
// controller. It renders no ad here, so there is nothing to tell its listeners.
package io.bidmachine.rendering.internal.controller;

public final class RenderingController {
    private RenderingController() {
    }

    /** Tells the listener of the controller's state for the flag: no ad renders, so nothing is told. */
    public static void notifyListener(RenderingController controller, boolean flag, RenderingListener listener) {
    }
}
