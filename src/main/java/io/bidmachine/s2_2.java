package io.bidmachine;

import android.app.ActivityThread;
import android.app.Application;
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

    /**
     * Whether the running process falls under a process policy: bit 1 takes the main process
     * (the one named mainProcessName), bit 2 every other process of the app.
     */
    public static boolean o(int policy, String mainProcessName) {
        boolean isMain = Application.getProcessName().equals(mainProcessName);
        return (policy & (isMain ? 1 : 2)) != 0;
    }

    /** stringResource(resId): the string from the resources of the Context hosting the composition. */
    public static String A(int resId, androidx.compose.runtime.u composer) {
        Context context = composer.consume(androidx.compose.ui.platform.ComposeViewKt.LocalContext);
        return context.getResources().getString(resId);
    }

    /** The executor the SDK runs its background work on. */
    public static java.util.concurrent.Executor a() {
        return BACKGROUND;
    }

    private static final java.util.concurrent.Executor BACKGROUND = java.util.concurrent.Executors.newCachedThreadPool();
}
