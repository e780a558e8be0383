package vsync;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.util.concurrent.CopyOnWriteArrayList;

import app.monitor3.FrameListener;

/**
 * Hands every vsync frame (Choreographer's frame callback, on the main thread) to the registered
 * frame listeners that are open. The frame callback is posted only while a listener is
 * registered.
 */
public final class ConfigValue implements Choreographer.FrameCallback {
    private static final ConfigValue INSTANCE = new ConfigValue();
    private static final CopyOnWriteArrayList<FrameListener> listeners = new CopyOnWriteArrayList<>();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** Main thread only: a frame callback is waiting. */
    private static boolean posted;

    private ConfigValue() {
    }

    public static void register(FrameListener listener) {
        if (listener != null && listeners.addIfAbsent(listener)) {
            mainHandler.post(ConfigValue::schedule);
        }
    }

    public static void unregister(FrameListener listener) {
        listeners.remove(listener);
    }

    private static void schedule() {
        if (!posted && !listeners.isEmpty()) {
            posted = true;
            Choreographer.getInstance().postFrameCallback(INSTANCE);
        }
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        posted = false;
        for (FrameListener listener : listeners) {
            if (listener.isOpen()) {
                listener.doFrame(frameTimeNanos);
            }
        }
        schedule();
    }
}
