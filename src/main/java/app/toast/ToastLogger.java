package app.toast;

import app.log.Logger2;

/** The log tag of the toast helpers (ToastCompat, ToastHandler). */
public final class ToastLogger {
    public static final Logger2 logger = new Logger2("SimplexToast");

    private ToastLogger() {
    }
}
