package screenshot;

import android.graphics.Bitmap;
import android.os.Handler;
import android.view.PixelCopy;
import android.view.View;
import android.view.Window;

import kotlin.Unit;

import logging.Logger2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class PixelCopyTask extends Lambda implements Function0 {
    public final View view;
    public final Window window;
    public final ScreenshotRecorder recorder;

    public PixelCopyTask(ScreenshotRecorder recorder, Window window, View view) {
        super(0);
        this.recorder = recorder;
        this.window = window;
        this.view = view;
    }

    /**
     * shouldCapture is cleared before the copy is requested. The result arrives at
     * OnPixelCopyFinishedListener on the recorder's main-looper handler. If the request throws, it
     * is logged and stopped is cleared. Unit is returned either way.
     */
    @Override
    public final Object invoke() {
        Handler handler;
        ScreenshotRecorder recorder = this.recorder;
        try {
            recorder.shouldCapture.set(false);
            Window window = this.window;
            Bitmap bitmap = recorder.frontBitmap;
            View view = this.view;
            OnPixelCopyFinishedListener listener = new OnPixelCopyFinishedListener(recorder, view);
            handler = (Handler) recorder.mainLooperHandler.handler;
            PixelCopy.request(window, bitmap, listener, handler);
        } catch (Throwable th) {
            Logger2.INSTANCE.error(recorder.tag, "Failed to capture replay recording", th);
            recorder.stopped.set(false);
        }
        return Unit.INSTANCE;
    }
}
