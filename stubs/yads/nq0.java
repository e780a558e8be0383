// Stand-in for a class of the Yandex Mobile Ads SDK (not on Maven Central; the code names it
// "yads.nq0"): its native ad view's touch handler. The ad SDK is not rebuilt: no touch is handled.
package yads;

import android.view.MotionEvent;
import android.view.View;

import java.util.List;

public class nq0 {
    /** Handles a touch on an ad's view; false: not handled. */
    public static Object b(nq0 handler, mt_2 ad, View adView, List<?> clickables, List<?> views, View touched, MotionEvent event) {
        return Boolean.FALSE;
    }

    /** An ad view's click, handed on to its click listener. */
    public static kotlin.Unit a(View.OnClickListener listener, View view) {
        listener.onClick(view);
        return kotlin.Unit.INSTANCE;
    }
}
