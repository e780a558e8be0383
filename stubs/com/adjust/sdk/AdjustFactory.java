// Stand-in for the Adjust SDK's factory (the SDK is not served): only its logger, which writes to the
// Android log.
package com.adjust.sdk;

import android.util.Log;

public class AdjustFactory {
    private static final Logger LOGGER = new Logger();

    public static Logger getLogger() {
        return LOGGER;
    }

    public static class Logger {
        public void warn(String message, Object... parameters) {
            Log.w("Adjust", String.format(java.util.Locale.US, message, parameters));
        }
    }
}
