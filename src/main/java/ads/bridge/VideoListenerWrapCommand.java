/*
 * Wraps the VideoAdListener at position 0 in a new VideoListenerWrapper on each call and returns
 * that wrapper.
 */
package ads.bridge;

import core.TimeGate;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.VideoAdListener;

public final class VideoListenerWrapCommand implements ArgExtractor {
    @Override
    public final Object extract(ArrayList arrayList, TimeGate q) {
        return new VideoListenerWrapper((VideoAdListener) arrayList.get(0));
    }
}
