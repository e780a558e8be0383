/*
 * Tracks foreground state and the current page name across app and activity lifecycle callbacks.
 * onAppIn sets inForeground, and onAppOut logs before clearing it, so the app-out event is still
 * handled as foreground. onActivityResume records the activity's canonical class name, which
 * onActivityPause then puts in its log text.
 */
package lifecycle;

import android.app.Activity;
import android.os.SystemClock;

import com.google.android.gms.internal.measurement.y3_2;
import com.tencent.qqlive.module.videoreport.inner.VideoReportInner;

import ads.bridge.MultiBridgeAdapter;
import app.brawl.hook.ActivityEvent;
import app.dispatch7.MultiTypeHolder;
import foreground.AppStateListener;

public final class VideoReportLifecycle extends ActivityEvent implements AppStateListener {
    public MultiTypeHolder config;
    public MultiBridgeAdapter reporter;
    public boolean inForeground;
    public long lastResumeTime;
    public String pageName;

    /**
     * Synchronized so concurrent callbacks see a consistent inForeground; the debug-mode call
     * happens in both branches, and only the foreground branch touches reporter.
     */
    public final synchronized void logEvent(String str) {
        if (!this.inForeground) {
            if (VideoReportInner.getInstance().isDebugMode()) {
                y3_2.n();
            }
            return;
        }
        this.reporter.getClass();
        if (VideoReportInner.getInstance().isDebugMode()) {
            y3_2.n();
        }
    }

    @Override
    public final void onAppIn() {
        this.inForeground = true;
        SystemClock.uptimeMillis();
    }

    @Override
    public final void onAppOut() {
        logEvent("app out");
        // reporter must be set before onAppOut, onActivityPause and onActivityResume run, since
        // getClass() on a null reporter throws NullPointerException.
        this.reporter.getClass();
        this.inForeground = false;
    }

    @Override
    public final void onActivityPause(Activity activity) {
        // Before the first resume pageName is null, so the text reads "activity pause: null".
        logEvent("activity pause: " + this.pageName);
        this.reporter.getClass();
    }

    @Override
    public final void onActivityResume(Activity activity) {
        // getCanonicalName returns null for anonymous and local activity classes, so pageName can
        // be null even after a resume.
        this.pageName = activity.getClass().getCanonicalName();
        this.reporter.getClass();
    }
}
