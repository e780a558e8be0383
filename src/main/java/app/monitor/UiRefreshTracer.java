/*
 * A LooperTracer that also takes per-frame callbacks and reports each frame's interval. Register,
 * resume, pause and unregister act only when the superclass call succeeds. Registering adds this
 * tracer once to the shared listener's frameListeners, syncs the listener to the current activity,
 * and hooks the listener into AppStatusHelper on first use. Register and resume subscribe through
 * ConfigValue, while pause and unregister unsubscribe. Register, resume and unregister clear
 * lastFrameTimeNanos, so the next frame only sets a baseline.
 */
package app.monitor;

import android.app.Activity;

import app.monitor3.FrameListener;
import java.lang.ref.Reference;
import java.util.ArrayList;
import lifecycle.AppStatusHelper;
import logging.Logger2;

import vsync.ConfigValue;

public final class UiRefreshTracer extends LooperTracer implements FrameListener {
    public UiRefreshListener listener;
    public FrameInfo frameInfo;
    public boolean isFrameDropped;
    public long lastFrameTimeNanos;

    @Override
    public final boolean isOpen() {
        // Open means both started and in the foreground.
        return this.started && this.foreground;
    }

    @Override
    public final boolean pause() {
        boolean success = super.pause();
        if (success) {
            ConfigValue.unregister(this);
        }
        return success;
    }

    @Override
    public final boolean register(final long intervalMillis, final String strategy) {
        boolean success = super.register(intervalMillis, strategy);
        if (success) {
            // Zero means no baseline yet, so doFrame records the next frame without reporting it.
            this.lastFrameTimeNanos = 0L;
            UiRefreshListener listener = this.listener;
            if (listener != null) {
                final ArrayList frameListeners = listener.frameListeners;
                // The contains check keeps a repeated register from adding this tracer twice.
                if (!frameListeners.contains(this)) {
                    frameListeners.add(this);
                    Reference activityRef = AppStatusHelper.currentActivityRef;
                    listener.updateActivity(activityRef == null ? null : (Activity) activityRef.get());
                    // The registeredToApp flag stops the listener from being added to
                    // AppStatusHelper again on later registrations.
                    if (!listener.registeredToApp) {
                        AppStatusHelper.addListener(listener);
                        listener.registeredToApp = true;
                    }
                    Logger2.INSTANCE.d("VelleVel_looper_UIRefreshTracer", "register, listener: ", toString());
                }
            }
            ConfigValue.register(this);
        }
        return success;
    }

    @Override
    public final boolean resume() {
        boolean success = super.resume();
        if (success) {
            this.lastFrameTimeNanos = 0L;
            ConfigValue.register(this);
        }
        return success;
    }

    @Override
    public final void doFrame(final long frameTimeNanos) {
        final long lastFrameTime = this.lastFrameTimeNanos;
        // A missing baseline or a timestamp that goes backwards only resets the baseline. For
        // example, a last time of 100000000 and a frame at 116666666 report 16666666 ns.
        if (frameTimeNanos < lastFrameTime || lastFrameTime == 0L) {
            this.lastFrameTimeNanos = frameTimeNanos;
            return;
        }
        final boolean isDropped;
        // With a listener, the pending dropped flag is consumed and cleared, so each flag counts
        // for one frame only. Without a listener, every frame is marked dropped.
        if (this.listener != null) {
            isDropped = this.isFrameDropped;
            this.isFrameDropped = false;
        } else {
            isDropped = true;
        }
        final long durationNanos = frameTimeNanos - this.lastFrameTimeNanos;
        this.lastFrameTimeNanos = frameTimeNanos;
        // The same frameInfo object is overwritten on every frame, with start and end both set to
        // the frame time.
        FrameInfo frameInfo = this.frameInfo;
        frameInfo.durationNanos = durationNanos;
        frameInfo.startTimeNanos = frameTimeNanos;
        frameInfo.endTimeNanos = frameTimeNanos;
        frameInfo.isDropped = isDropped;
        this.report(frameInfo);
    }

    @Override
    public final boolean unregister() {
        boolean success = super.unregister();
        if (success) {
            this.lastFrameTimeNanos = 0L;
            UiRefreshListener listener = this.listener;
            if (listener != null) {
                final ArrayList frameListeners = listener.frameListeners;
                frameListeners.remove(this);
                // Once the last frame listener is gone, the listener itself is posted to the
                // monitor thread after 1000 ms.
                if (frameListeners.isEmpty()) {
                    final long delayMillis = 1000L;
                    AppUtils.postToMonitorThread(delayMillis, listener);
                }
                Logger2.INSTANCE.d("VelleVel_looper_UIRefreshTracer", "unRegister, listener: ", toString());
            }
            ConfigValue.unregister(this);
        }
        return success;
    }
}
