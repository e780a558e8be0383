// Stand-in for the BidMachine ad SDK's native-ad media view (the SDK is not served: called members
// only). The ad SDK is not rebuilt: the view's value factory makes nothing.
package io.bidmachine.nativead.view;

public final class MediaView {
    private MediaView() {
    }

    /** The view's value for a visibility and flag; no ad media is rendered here. */
    public static Object f(int visibility, boolean flag) {
        return null;
    }
}
