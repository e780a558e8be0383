package ads.bridge;

import net.pubnative.lite.sdk.vpaid.VideoAdListener;

/** Stands in front of the app's PubNative video listener (VideoListenerWrapCommand), which it holds. */
public final class VideoListenerWrapper implements VideoAdListener {
    public final VideoAdListener listener;

    public VideoListenerWrapper(VideoAdListener listener) {
        this.listener = listener;
    }
}
