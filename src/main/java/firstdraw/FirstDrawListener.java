package firstdraw;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Waits for the first draw of an activity's decor view, then detaches itself (a draw listener
 * may not be removed while the draw runs, so the removal is posted to the view).
 */
public final class FirstDrawListener implements ViewTreeObserver.OnDrawListener {
    public final ActivityObserver observer;
    public final View decorView;
    public boolean drawn;

    public FirstDrawListener(ActivityObserver observer, View decorView) {
        this.observer = observer;
        this.decorView = decorView;
    }

    @Override
    public void onDraw() {
        if (drawn) {
            return;
        }
        drawn = true;
        decorView.post(() -> decorView.getViewTreeObserver().removeOnDrawListener(this));
    }
}
