/*
 * Captures a view's exposure state when it is constructed: a weak reference to the view, an
 * initial rect from MonitorThreadHolder, and its on-screen visible rect. Below a non-fullscreen
 * window the visible rect is moved up by the status bar height. The parent, tag and status flags
 * start unset, for callers to fill in.
 */
package app.view.exposure;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import app.core.PZActivityManager;
import app.device.SettingsUtil;

import java.lang.ref.WeakReference;

import monitor.MonitorThreadHolder;

public final class ViewExposureInfo {
    public ViewExposureInfo parent;
    public String tag;
    public boolean isDetached;
    public boolean isLocked;
    public boolean isReported;
    /**
     * Weak, so the snapshot does not keep the view in memory.
     */
    public final WeakReference viewRef;
    public final Rect initialRect;
    public final Rect visibleRect;

    public ViewExposureInfo(View view) {
        this.viewRef = new WeakReference(view);
        this.initialRect = MonitorThreadHolder.getInitialRect(view);
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        Activity currentActivity = PZActivityManager.getTopActivity();
        // Without a fullscreen window, shift the rect up by the status bar height.
        if (currentActivity != null && (currentActivity.getWindow().getAttributes().flags & 1024) == 0) {
            rect.top -= Resources.getSystem().getDimensionPixelSize(Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android"));
        }
        // The shift can push top below zero, so it is clamped. For example, a top of 30 with a
        // 63-pixel status bar gives -33, stored as 0.
        rect.top = Math.max(rect.top, 0);
        this.visibleRect = rect;
    }
}
