/*
 * ContentObserver that turns each change notification into work on its own background thread. An
 * atomic notifying flag lets onChange submit a task only when the flag was false. n selects the
 * task type: an n0 tagged 27 for n 0, or a TaskRunnable tagged 26 for n 1. Each task receives this
 * observer. The shared AudioManager, context, host, listener and volumeLevel fields are fixed at
 * construction.
 */
package app.volume;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;

import androidx.appcompat.app.n0;

import app.audio.VolumeListener;
import app.logging.Logging;
import app.task3.TaskRunnable;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class VolumeObserver extends ContentObserver {
    public final AudioManager audioManager;
    public final Context context;
    public final ExecutorService executor;
    public final Handler handler;
    public final Object host;
    public final Object listener;
    /**
     * Set to true atomically by onChange. While it stays true, further changes submit nothing.
     */
    public final AtomicBoolean notifying;
    public final int n;

    /**
     * Starts at -1.0f; onChange itself never writes it.
     */
    public final AtomicReference volumeLevel;

    /**
     * The byte argument only selects this overload, which sets n to 1 so onChange submits a
     * TaskRunnable. The other constructor sets n to 0.
     */
    public VolumeObserver(Handler handler, Context context, Logging host, VolumeListener listener, byte b) {
        super(handler);
        this.n = 1;
        this.volumeLevel = new AtomicReference(Float.valueOf(-1.0f));
        this.notifying = new AtomicBoolean(false);
        // Each observer owns a single-thread executor, so its tasks run one at a time in the order
        // they were submitted.
        this.executor = Executors.newSingleThreadExecutor();
        this.handler = handler;
        this.context = context;
        // "audio" is the value of Context.AUDIO_SERVICE, so the cast to AudioManager holds.
        this.audioManager = (AudioManager) context.getSystemService("audio");
        this.host = host;
        this.listener = listener;
    }

    public VolumeObserver(Handler handler, Context context, Logging host, VolumeListener listener) {
        super(handler);
        this.n = 0;
        this.volumeLevel = new AtomicReference(Float.valueOf(-1.0f));
        this.notifying = new AtomicBoolean(false);
        this.executor = Executors.newSingleThreadExecutor();
        this.handler = handler;
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService("audio");
        this.host = host;
        this.listener = listener;
    }

    @Override // android.database.ContentObserver
    public final void onChange(boolean z) {
        switch (this.n) {
            case 0:
                // Worked example: three rapid changes while notifying is false submit one task,
                // because the second and third calls see true and return.
                if (!this.notifying.getAndSet(true)) {
                    n0 n0Var = new n0(this, 27);
                    ExecutorService executorService = this.executor;
                    executorService.submit(n0Var);
                    return;
                }
                return;
            default:
                if (!this.notifying.getAndSet(true)) {
                    TaskRunnable taskRunnable = new TaskRunnable(this, 26);
                    ExecutorService executorService2 = this.executor;
                    executorService2.submit(taskRunnable);
                    return;
                }
                return;
        }
    }
}
