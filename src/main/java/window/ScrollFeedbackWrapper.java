/*
 * Implements ScrollFeedbackListener by passing every call, arguments unchanged, to a platform
 * ScrollFeedbackProvider built for one NestedScrollView.
 */
package window;

import android.view.ScrollFeedbackProvider;

import androidx.core.widget.NestedScrollView;

public final class ScrollFeedbackWrapper implements ScrollFeedbackListener {
    public final ScrollFeedbackProvider provider;

    public ScrollFeedbackWrapper(NestedScrollView nestedScrollView) {
        // ScrollFeedbackProvider exists only from Android API level 35, so constructing this class
        // needs such a device.
        provider = ScrollFeedbackProvider.createProvider(nestedScrollView);
    }

    @Override
    public final void onScrollLimit(int inputDeviceId, int source, int axis, boolean isMax) {
        provider.onScrollLimit(inputDeviceId, source, axis, isMax);
    }

    @Override
    public final void onScrollProgress(int inputDeviceId, int source, int axis, int scrollPx) {
        provider.onScrollProgress(inputDeviceId, source, axis, scrollPx);

    }
}
