/*
 * Tracks device and keyguard lock flags. When the combined locked state flips, it sends "locked"
 * or "unlocked" to the bridge of every active session through setDeviceLockState.
 */
package view.tracking;

import android.webkit.WebView;

import adsession.TrackedView;

import com.google.android.gms.internal.ads.vw0;

import publisher.AdSession;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.Collections;

public final class LockStateNotifier {

    public static final LockStateNotifier INSTANCE;

    static {
        INSTANCE = new LockStateNotifier();
    }

    public LockStateNotifier() {
        this.keyguardLocked = false;
        this.deviceLocked = false;
    }

    public boolean keyguardLocked;

    public boolean deviceLocked;

    public WeakReference ref;

    public void updateLockState(boolean _d, boolean _k) {
        //获得当前锁定状态
        if (!((_d || _k) ? true : false) == !(deviceLocked || keyguardLocked)) {
            return;
        }
        Collection views = Collections.unmodifiableCollection(SessionRegistry.INSTANCE.activeViews);
        for (Object item : views) {
            TrackedView view = (TrackedView) item;

            AdSession session = view.session;
            //转int
            int locked = (_d || _k) ? 1 : 0;


            vw0 Ref = (vw0) session.viewRef;

            Object o = Ref.get();
            // Sessions whose viewRef yields null are skipped.
            if (o != null) {
                String lockState = locked != 0 ? "locked" : "unlocked";
                WebView webView = session.getWebView();
                Object[] o3 = {lockState};
                WebViewBridge.INSTANCE.callBridge(webView, "setDeviceLockState", o3);
            }
        }
        deviceLocked = _d;
        keyguardLocked = _k;
    }

}
