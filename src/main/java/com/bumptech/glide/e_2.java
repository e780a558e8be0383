package com.bumptech.glide;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The crash/monitor module's shared start-up state: the debuggable flag (a, null until computed),
 * the cached monitor directory (d, root e), and the properties that start-up hands to the monitor
 * by number (100 app key, 101 app id, 102 user id, 104 log level, 106 unique id, 107 context,
 * 112 build type, 113 device model, 214 monitor report switch ...) with the monitors to run, and the
 * application (f_3, set by RangeChecks) the monitor directory is resolved from.
 */
public final class e_2 {
    public static Boolean a;
    public static String d = "";
    public static String e;
    public static android.app.Application f_3;
    public static final Map<Integer, Object> properties = new ConcurrentHashMap<>();
    public static final List<String> monitors = new ArrayList<>();

    private e_2() {
    }

    /**
     * Operations.setObject under this name, as the composition's change-list writer calls it: the
     * index-th object argument of the operation pushed last.
     */
    public static void I(androidx.compose.runtime.changelist.Operations operations, int index, Object value) {
        operations.f[operations.g - operations.b[operations.c - 1].b + index] = value;
    }

    /**
     * painterResource(id) under this name, as the tools page's composables call it (the game card's
     * settings badge, the page's empty and error pictures): the painter of the drawable resource.
     */
    public static b2.a_2 B(androidx.compose.runtime.Composer composer, int id) {
        return new androidx.compose.ui.graphics.painter.ResourcePainter(id);
    }

    /** Sets a string property; null clears it. */
    public static void e(int key, String value) {
        l(key, value);
    }

    /** Sets a property; null clears it. */
    public static void l(int key, Object value) {
        if (value == null) {
            properties.remove(key);
        } else {
            properties.put(key, value);
        }
        // The monitor reads the application, app key and app id from its config
        // (AppUtils.isAppInfoReady, getConfigErrors: PROPERTY_KEY_APP_INSTANCE, PROPERTY_KEY_APP_ID).
        if (key == 107) {
            config.ConfigHolder.appInstance = value == null ? null : (android.app.Application) ((android.content.Context) value).getApplicationContext();
        } else if (key == 100) {
            config.ConfigHolder.appConfig.appKey = (String) value;
        } else if (key == 101) {
            config.ConfigHolder.appConfig.appId = (String) value;
        }
    }

    /** Replaces the monitors to run. */
    public static void k(List<String> names) {
        synchronized (monitors) {
            monitors.clear();
            if (names != null) {
                monitors.addAll(names);
            }
        }
    }

    /** Copies input to output through a buffer of the given size; the number of bytes copied. */
    public static long n(java.io.InputStream input, java.io.OutputStream output, int bufferSize) throws java.io.IOException {
        byte[] buffer = new byte[bufferSize];
        long copied = 0L;
        int read;
        while ((read = input.read(buffer)) >= 0) {
            output.write(buffer, 0, read);
            copied += read;
        }
        return copied;
    }
}
