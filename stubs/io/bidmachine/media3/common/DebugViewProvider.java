// Stand-in for a class of the BidMachine ad SDK's repackaged media3 player (the SDK is not served:
// called members only): gives the surface view a debug preview draws on.
package io.bidmachine.media3.common;

public interface DebugViewProvider {
    android.view.SurfaceView getDebugPreviewSurfaceView(int width, int height);
}
