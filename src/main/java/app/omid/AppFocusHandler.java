/*
 * Relays app focus changes to ad sessions' web views and reports whether any tracked view has
 * window focus. a(focused) walks the registry's sessions list and sends "setState" with the focus
 * state and ad id through WebViewBridge. i() scans the separate viewTrackers list.
 */
package app.omid;

import android.view.View;

import com.google.android.gms.internal.ads.bw0;
import com.google.android.gms.internal.ads.vw0;

import java.util.Collections;

import app.adsession.AdSession;
import app.tracking.SessionRef;

public final class AppFocusHandler extends bw0 {
    public static final AppFocusHandler INSTANCE = new AppFocusHandler(4);

    public AppFocusHandler(int i) {
        super(i);
    }

    @Override
    public final void a(boolean focused) {
        for (SessionRef sessionRef : Collections.unmodifiableCollection(SessionRegistry.INSTANCE.sessions)) {
            AdSession adSession = sessionRef.session;
            // Sessions whose view reference has been cleared are skipped, so no script is sent for
            // them.
            if (((vw0) adSession.viewRef).get() != null) {
                WebViewBridge.INSTANCE.callBridge(adSession.getWebView(), "setState", focused ? "foregrounded" : "backgrounded", adSession.adId);
            }
        }
    }

    @Override
    public final boolean i() {
        for (SessionRef sessionRef : Collections.unmodifiableCollection(SessionRegistry.INSTANCE.viewTrackers)) {
            View view = (View) sessionRef.view.get();
            // Returns at the first live view with window focus; an empty list or no focused view
            // gives false.
            if (view != null && view.hasWindowFocus()) {
                return true;
            }
        }
        return false;
    }
}
