package core;

import android.app.Application;
import android.content.Context;

import app.core.AppContext;
import zennenix.MonitorConfig;

/** Makes sure the monitor knows its application before a record is built. */
public final class Initializer {
    private Initializer() {
    }

    public static void ensureInit() {
        if (MonitorConfig.INSTANCE.getApplication() != null) {
            return;
        }
        Context context = AppContext.getContext();
        if (context != null && context.getApplicationContext() instanceof Application) {
            MonitorConfig.INSTANCE.setApplication((Application) context.getApplicationContext());
        }
    }
}
