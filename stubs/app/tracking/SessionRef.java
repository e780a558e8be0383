package app.tracking;

import android.view.View;

import java.lang.ref.WeakReference;

import app.adsession.AdSession;

/** Stand-in for the Open Measurement SDK's tracked-session entry (not rebuilt): the session and its ad view. */
public class SessionRef {
    public final AdSession session;
    public final WeakReference<View> view;

    public SessionRef(AdSession session, View view) {
        this.session = session;
        this.view = new WeakReference<>(view);
    }
}
