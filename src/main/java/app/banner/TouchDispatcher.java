package app.banner;

import android.view.MotionEvent;
import android.view.View;

import com.obsator.page.view.BannerView;

/**
 * kind decides how target is cast. A target that does not match its kind throws ClassCastException
 * on the first touch. The one kind built is 0 (BannerView's pager); the other kinds (ad SDK views,
 * search view) are set aside unchanged in TouchDispatcherRoles.
 */
public final class TouchDispatcher implements View.OnTouchListener {

    public final Object target;
    public final int kind;

    public TouchDispatcher(Object obj, int i) {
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
                int action = event.getAction();

                // DOWN (0) and MOVE (2) pause auto-scroll, and UP (1) and CANCEL (3) restart it.
                // Returning false lets the view still handle the event.
                switch (action) {
                    case 0:
                    case 2:
                        banner.stopAutoScroll();
                        return false;
                    case 1:
                    case 3:
                        banner.startAutoScroll();
                        return false;
                }

                return false;
        }
        return false;
    }
}
