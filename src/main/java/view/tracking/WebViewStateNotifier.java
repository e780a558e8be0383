/*
 * Single shared notifier over the SessionRegistry lists. i reports whether any focused view
 * currently has window focus. a sends setState with foregrounded or backgrounded, plus the session
 * id, to the bridge of each active session whose viewRef yields a view.
 */
package view.tracking;

import android.view.View;
import android.webkit.WebView;

import adsession.TrackedView;

import com.google.android.gms.internal.ads.bw0;
import com.google.android.gms.internal.ads.vw0;

import publisher.AdSession;

import java.util.Collection;
import java.util.Collections;

public final class WebViewStateNotifier extends bw0 {
    public static final WebViewStateNotifier INSTANCE;

    static {
        INSTANCE = new WebViewStateNotifier(2);
    }

    public WebViewStateNotifier(int n) {
        super(n);
    }

    // Whether any tracked view currently has window focus
    @Override
    public final boolean i() {
        Collection views = Collections.unmodifiableCollection(SessionRegistry.INSTANCE.focusedViews);

        for (Object item : views) {
            TrackedView view = (TrackedView) item;

            View o = (View) view.viewRef.get();
            // A null from viewRef is skipped, and the first view with window focus ends the scan;
            // an empty list gives false.
            if (o != null && o.hasWindowFocus()) {
                return true;
            }
        }
        return false;
    }

    // Reports foreground/background state to each active session's bridge
    @Override
    public final void a(boolean state) {
        Collection views = Collections.unmodifiableCollection(SessionRegistry.INSTANCE.activeViews);

        for (Object item : views) {
            TrackedView view = (TrackedView) item;
            AdSession session = view.session;

            vw0 Ref = (vw0) session.viewRef;

            Object o = Ref.get();

            if (o != null) {
                String status = state ? "foregrounded" : "backgrounded";
                WebView webView = session.getWebView();
                // The status goes first and session.id second, and callBridge writes them into the
                // script in that order.
                Object[] o3 = {status, session.id};
                WebViewBridge.INSTANCE.callBridge(webView, "setState", o3);
            }
        }
    }
}
