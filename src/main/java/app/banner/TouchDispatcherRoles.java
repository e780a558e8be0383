// Roles of TouchDispatcher that nothing builds or calls, set aside unchanged (out of the build).
package app.banner;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.search.SearchView;
import com.google.android.material.textfield.j;
import com.obsator.page.view.BannerView;
import com.unity3d.ads.adplayer.AndroidWebViewContainer;
import com.vungle.ads.internal.o1_2;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;

import yads.nq0;
import yads.tf1;

/**
 * kind decides how target is cast. A target that does not match its kind throws ClassCastException
 * on the first touch.
 */
public final class TouchDispatcherRoles implements View.OnTouchListener {

    public final Object target;
    public final int kind;

    public TouchDispatcherRoles(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int kind = this.kind;
        Object target = this.target;

        switch (kind) {
            case 0:

                BannerView banner = (BannerView) target;
                int ignored = BannerView.action;
                int action = event.getAction();

                // DOWN (0) and MOVE (2) pause auto-scroll, and UP (1) and CANCEL (3) restart it.
                // Returning false lets the view still handle the event.
                switch (action) {
                    case 0:
                    case 2:
                        banner.autoScrollEnabled = false;
                        banner.handler.removeCallbacks(banner.autoScrollTask);
                        return false;
                    case 1:
                    case 3:
                        banner.startAutoScroll();
                        return false;
                }

                return false;

            case 1:

                SearchView searchView = (SearchView) target;
                int NONE = SearchView.H;

                if (searchView.g()) {
                    searchView.l_2.clearFocus();
                }

                return false;

            case 2:

                j searchBar = (j) target;

                // Only ACTION_UP (1) is handled here.
                if (event.getAction() == 1) {

                    long elapsed = SystemClock.uptimeMillis() - searchBar.o;

                    // m is cleared before t() unless the previous up came 0–300 ms ago. For
                    // example, ups at 1000 and 1200 ms give elapsed 200, so m stays true.
                    if (elapsed < 0L || elapsed > 300L) {
                        searchBar.m = false;
                    }

                    searchBar.t();
                    searchBar.m = true;
                    // The timestamp is taken after t(), so the time t() spends running counts
                    // toward the next gap.
                    searchBar.o = SystemClock.uptimeMillis();
                }

                return false;

            // The remaining kinds hand the touch to their target's handler and return its result
            // unchanged.
            case 3:
                return AndroidWebViewContainer.a((AndroidWebViewContainer) target, view, event);
            case 4:
                return nq0.a((ArrayList) target, view, event);
            case 5:
                return tf1.a((Function2) target, view, event);
            case 6:
                return o1_2.a((o1_2) target, view, event);
            default:
                return com.vungle.ads.internal.ui.view.j.a((com.vungle.ads.internal.ui.view.j) target, view, event);
        }
    }
}
