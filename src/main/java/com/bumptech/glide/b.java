package com.bumptech.glide;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.tracking.ScreenNameTask;
import app.tracking.ViewTracker;

/**
 * Activity lifecycle callbacks for several owners, chosen by kind. Kind 1: a ViewTracker follows
 * the pages, on its dispatcher's thread: created records the view name, resumed enters the page,
 * paused leaves it.
 */
public final class b implements Application.ActivityLifecycleCallbacks {
    public final Object c;
    public final int kind;

    public b(Object owner, int kind) {
        this.c = owner;
        this.kind = kind;
    }

    private void track(Activity activity, int mode) {
        if (kind == 1) {
            ViewTracker.reporter.handler.post(new ScreenNameTask(this, activity, mode));
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        track(activity, 0);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        track(activity, 1);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        track(activity, 2);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
