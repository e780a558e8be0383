/*
 * Measures main-thread frame intervals from vsync frame callbacks. Each doFrame passes the uptime
 * elapsed since the previous frame to reportFrame and then marks the start of the next frame.
 * start adds an activity listener and registers for frames. pause unregisters, closes the frame in
 * progress and resets the timestamp, and resume registers again. stop unregisters, removes the
 * listener and halts the stack provider.
 */
package app.monitor;

import android.os.Looper;
import android.os.SystemClock;

import app.monitor3.FrameListener;
import lifecycle.AppStatusHelper;
import logging.Logger2;
import looper.MonitorBase;
import vsync.ConfigValue;

public final class VsyncLagMonitor extends MonitorConfig2 implements FrameListener, ActivityListener
{
    /**
     * Uptime in milliseconds of the last frame; 0 means no frame has been seen since construction
     * or the last pause.
     */
    public long lastFrameTime;
    public final ActivityLifecycleTracker listener;
    
    @Override
    public final void onActivityName(final String message) {
    }
    
    @Override
    public final void doFrame(final long frameTimeNanos) {
        // Timing uses uptimeMillis rather than frameTimeNanos; a frame at 1016 after one at 1000
        // is reported as reportFrame(1016, 16).
        final long uptimeMillis = SystemClock.uptimeMillis();
        final long lastFrameTime = this.lastFrameTime;
        // The first frame has no predecessor, so it only records a timestamp.
        if (lastFrameTime != 0L) {
            this.reportFrame(uptimeMillis, uptimeMillis - lastFrameTime);
        }
        this.lastFrameTime = uptimeMillis;
        this.markFrameStart(uptimeMillis);
    }
    
    @Override
    public final Thread getMainThread() {
        final Looper mainLooper = Looper.getMainLooper();
        // Returns null when there is no main looper.
        if (mainLooper == null) {
            return null;
        }
        return mainLooper.getThread();
    }
    
    @Override
    public final void pause() {
        this.active = false;
        ConfigValue.unregister(this);
        final long uptimeMillis = SystemClock.uptimeMillis();
        final long lastFrameTime = this.lastFrameTime;
        // close the frame that was in progress when pausing
        if (lastFrameTime != 0L) {
            this.reportFrame(uptimeMillis, uptimeMillis - lastFrameTime);
        }
        // Zeroing the timestamp means the first frame after resume is not measured across the
        // paused gap.
        this.lastFrameTime = 0L;
        Logger2.INSTANCE.d("VelleVel_lag_vsync", "pause");
    }
    
    @Override
    public final boolean isOpen() {
        return true;
    }
    
    @Override
    public final void resume() {
        this.active = true;
        ConfigValue.register(this);
        Logger2.INSTANCE.d("VelleVel_lag_vsync", "resume");
    }
    
    @Override
    public final void start() {
        super.start();
        AppStatusHelper.addListener(this.listener);
        ConfigValue.register(this);
        Logger2.INSTANCE.d("VelleVel_lag_vsync", "start");
    }
    
    @Override
    public final void stop() {
        ConfigValue.unregister(this);
        AppStatusHelper.removeListener(this.listener);
        final MonitorBase stackProvider = this.stackProvider;
        // The provider may be null; when present it is marked not started, its task is cancelled
        // and the task reference is dropped.
        if (stackProvider != null) {
            stackProvider.started = false;
            stackProvider.cancelTask();
            stackProvider.task = null;
            Logger2.INSTANCE.i("VelleVel_looper_StackProvider", "stop");
        }
        Logger2.INSTANCE.d("VelleVel_lag_vsync", "stop");
    }
    
    public VsyncLagMonitor(final MonitorConfig monitorConfig) {
        super(monitorConfig);
        this.lastFrameTime = 0L;
        this.listener = new ActivityLifecycleTracker(this);
    }
}
