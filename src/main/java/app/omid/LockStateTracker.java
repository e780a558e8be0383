/*
 * Keeps the last screen and keyguard lock flags and tells each live ad session's web view when the
 * combined locked state flips. Both flags start false, so the device is first treated as unlocked.
 */
package app.omid;

import com.google.android.gms.internal.ads.vw0;

import java.lang.ref.WeakReference;
import java.util.Collections;

import app.adsession.AdSession;
import app.tracking.SessionRef;

public final class LockStateTracker {
    public static final LockStateTracker INSTANCE;

    public boolean keyguardLocked;
    public boolean screenLocked;
    public WeakReference view;

    static {
        LockStateTracker lockStateTracker = new LockStateTracker();
        lockStateTracker.screenLocked = false;
        lockStateTracker.keyguardLocked = false;
        INSTANCE = lockStateTracker;
    }

    public final void setLockState(boolean screenLocked, boolean keyguardLocked) {
        // Only a change in the OR of the two flags sends anything. For example, going from
        // screen-locked to keyguard-locked is still "locked" and sends nothing.
        if ((keyguardLocked || screenLocked) != (this.keyguardLocked || this.screenLocked)) {
            for (SessionRef sessionRef : Collections.unmodifiableCollection(SessionRegistry.INSTANCE.sessions)) {
                AdSession adSession = sessionRef.session;
                boolean z = keyguardLocked || screenLocked;
                if (((vw0) adSession.viewRef).get() != null) {
                    WebViewBridge.INSTANCE.callBridge(adSession.getWebView(), "setDeviceLockState", z ? "locked" : "unlocked");
                }
            }
        }
        // The flags are stored even when nothing was sent, so the next call compares against the
        // latest values.
        this.screenLocked = screenLocked;
        this.keyguardLocked = keyguardLocked;
    }
}
