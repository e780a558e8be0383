package app.monitor;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import lifecycle.AppStatusHelper;

/**
 * Watches the resumed activity's window for redraws and marks the frame of each redraw on the
 * UI refresh tracers in frameListeners. The tracers add and remove themselves; once none is left
 * it is run (a second later) and lets go of the window and of the app's activity callbacks.
 */
public final class UiRefreshListener implements om.ActivityCallbacks, ViewTreeObserver.OnDrawListener, Runnable {
    public final ArrayList frameListeners = new ArrayList();
    public boolean registeredToApp;
    private WeakReference<View> watchedView;

    /** Moves the redraw watch onto the activity's window (none when it is null), on the main thread. */
    public void updateActivity(final Activity activity) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> updateActivity(activity));
            return;
        }
        View previous = watchedView == null ? null : watchedView.get();
        Window window = activity == null ? null : activity.getWindow();
        View view = window == null ? null : window.getDecorView();
        if (previous == view) {
            return;
        }
        if (previous != null && previous.getViewTreeObserver().isAlive()) {
            previous.getViewTreeObserver().removeOnDrawListener(this);
        }
        watchedView = view == null ? null : new WeakReference<>(view);
        if (view != null) {
            view.getViewTreeObserver().addOnDrawListener(this);
        }
    }

    @Override
    public void onDraw() {
        for (Object tracer : frameListeners.toArray()) {
            if (tracer instanceof UiRefreshTracer) {
                ((UiRefreshTracer) tracer).isFrameDropped = true;
            }
        }
    }

    @Override
    public void onResumed(Activity activity) {
        updateActivity(activity);
    }

    @Override
    public void onDestroyed(Activity activity) {
        View view = watchedView == null ? null : watchedView.get();
        if (view != null && activity.getWindow() != null && activity.getWindow().peekDecorView() == view) {
            updateActivity(null);
        }
    }

    @Override
    public void run() {
        if (!frameListeners.isEmpty()) {
            return;
        }
        updateActivity(null);
        if (registeredToApp) {
            AppStatusHelper.removeListener(this);
            registeredToApp = false;
        }
    }
}
