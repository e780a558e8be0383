/*
 * Posts upload callback notifications to the main thread, doing nothing for a null callback.
 */
package feedback;

import android.os.Handler;
import android.os.Looper;

import androidx.activity.h_2;

import dispatch.CallbackTask;

import upload.UploadCallback;

public abstract class MainThreadPoster {
    public static final Handler mainHandler;

    static {
        // Bound to the main looper, so every posted runnable runs on the main thread.
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static void postCallback(UploadCallback callback, int code, String msg) {
        if (callback == null) return;
        h_2 runnable = new h_2(callback, code, msg);
        mainHandler.post(runnable);
    }

    public static void postMessage(UploadCallback callback, String msg) {
        if (callback == null) return;
        CallbackTask runnable = new CallbackTask(25, callback, msg);
        mainHandler.post(runnable);
    }
}
