/*
 * Creates a service connection manager on the activity's application context, but only when
 * ActivityCompatChecker accepts the activity; otherwise service stays null.
 */
package app.util2;

import android.app.Activity;
import android.content.Intent;

import app.adapter.DispatchAdapter;
import compat.ActivityCompatChecker;

public final class PrewarmLauncher implements PrewarmService {
    /**
     * This is null whenever the compatibility check failed, so callers must check it before use.
     */
    public final ServiceConnManager service;
    public final Activity activity;

    public PrewarmLauncher(Intent intent, Activity activity) {
        this.activity = activity;
        if (ActivityCompatChecker.isCompatible(activity)) {
            this.service = new ServiceConnManager(activity.getApplicationContext(), "HpoaService", intent, new DispatchAdapter(26));
        } else {
            this.service = null;
        }
    }
}
