package io.bidmachine;

import android.app.ActivityThread;
import android.content.Context;

/**
 * Shared helpers called by their short names.
 */
public final class s2_2 {
    private s2_2() {
    }

    /** The process's application context. */
    public static Context j() {
        return ActivityThread.currentApplication();
    }
}
