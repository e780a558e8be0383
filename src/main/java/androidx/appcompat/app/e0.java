/*
 * A content frame that hands events to the h0 in j first. A key event goes to j.v and reaches the
 * frame only when v returns false. A touch down more than 5 pixels outside the frame calls j.t
 * with j.B(0) and true, and is consumed. Background resources are loaded through
 * UiHelpers.getDrawable.
 */
package androidx.appcompat.app;

import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.widget.ContentFrameLayout;

import app.monitor5.UiHelpers;
import view.ThemedContext;

public final class e0 extends ContentFrameLayout {
    public final h0 j;

    public e0(h0 dialogDelegate, ThemedContext context) {
        super(context);
        j = dialogDelegate;
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        return j.v(event) || super.dispatchKeyEvent(event);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == 0) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            int width = getWidth();
            int height = getHeight();
            // With a width of 100, x = -6 or x = 106 counts as outside, while x = -5 or x = 105
            // does not.
            if (x < -5 || y < -5 || x > width + 5 || y > height + 5) {
                h0 d = j;
                d.t(d.B(0), true);
                return true;
            }
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public final void setBackgroundResource(int resId) {
        setBackgroundDrawable(UiHelpers.getDrawable(getContext(), resId));
    }
}
