// Stand-in for the BidMachine SDK's native ad image data (the SDK is not served: called members only).
// No ad loads, so it holds no image; destroy drops the one it would hold.
package io.bidmachine;

public class ImageDataImpl {
    private Object image;

    public void destroy() {
        image = null;
    }
}
