// Stand-in for a class of the BidMachine ad SDK's repackaged media3 player (the SDK is not served:
// called members only): the debug view provider that has no preview (no surface view).
package io.bidmachine.media3.common;

public final class f {
    private f() {
    }

    /** No debug preview: there is no surface view to give. */
    public static android.view.SurfaceView a(int width, int height) {
        return null;
    }
}
