package app.context;

import android.app.ActivityThread;
import android.content.Context;

/**
 * The process's application context, for code that runs without one handed in.
 */
public final class AppContextProvider {
    private AppContextProvider() {
    }

    public static Context getContext() {
        return ActivityThread.currentApplication();
    }
}
