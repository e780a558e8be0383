package app.ui;

import android.os.Handler;
import android.os.Looper;

/** The main thread's handler, shared by the UI's delayed tasks. */
public final class AndroidUiHandler {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private AndroidUiHandler() {
    }
}
