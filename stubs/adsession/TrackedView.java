package adsession;

import java.lang.ref.WeakReference;

import publisher.AdSession;

/** Stand-in for the Open Measurement SDK's tracked view (TrackedView; the SDK is not served): a session and a weak reference to its ad view. */
public class TrackedView {
    public final AdSession session;
    public final WeakReference<Object> viewRef;

    public TrackedView(AdSession session, Object view) {
        this.session = session;
        this.viewRef = new WeakReference<>(view);
    }
}
