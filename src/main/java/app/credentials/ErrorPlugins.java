package app.credentials;

import android.util.Log;

/** Where an error that no caller can take goes: the set handler, else the log. */
public final class ErrorPlugins {
    public static volatile java.util.function.Consumer<Throwable> errorHandler;

    private ErrorPlugins() {
    }

    public static void onError(Throwable error) {
        java.util.function.Consumer<Throwable> handler = errorHandler;
        if (handler != null) {
            handler.accept(error);
        } else {
            Log.e("ErrorPlugins", "undeliverable error", error);
        }
    }
}
