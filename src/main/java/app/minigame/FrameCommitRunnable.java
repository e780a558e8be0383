/*
 * Runs a ClearPendingTask once the target view's next frame is committed, where the platform
 * supports that, and otherwise as a message posted on that view.
 */
package app.minigame;

import android.os.Build;
import android.view.View;

import app.dispatch4.ClearPendingTask;

public final class FrameCommitRunnable implements Runnable {
    public final View sourceView;
    public final View targetView;
    public final ClearPendingTask callback;

    public FrameCommitRunnable(View view, View view2, ClearPendingTask clearPendingTask) {
        this.sourceView = view;
        this.targetView = view2;
        this.callback = clearPendingTask;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // registerFrameCommitCallback exists only from API 29, and views without hardware
        // acceleration also fall back to post.
        if (Build.VERSION.SDK_INT < 29 || !this.targetView.isHardwareAccelerated()) {
            this.targetView.post(new CallbackRunnable(this.callback, 1));
            return;
        }
        this.targetView.getViewTreeObserver().registerFrameCommitCallback(new CallbackRunnable(this.callback, 0));
    }
}
