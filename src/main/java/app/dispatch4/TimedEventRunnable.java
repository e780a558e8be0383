/*
 * Carries a target, an int and two long values, so a timed notification can run later as a
 * Runnable. Kind 0 calls em_2.a directly. Kinds 1 to 3 go through static helpers on kn_2 and on
 * the media3 audio and bandwidth dispatchers. The default kind reports through the l8.e held by an
 * x8.b_2 target. The cast in each branch requires the target to match the kind chosen at
 * construction.
 */
package app.dispatch4;

import io.bidmachine.media3.exoplayer.audio.AudioRendererEventListener;
import io.bidmachine.media3.exoplayer.upstream.BandwidthMeter;

import yads.em_2;
import yads.jn;
import yads.kn_2;

public final class TimedEventRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final int index;
    public final long positionMs;
    public final long durationMs;

    public TimedEventRunnable(Object target, int index, long positionMs, long durationMs, int kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
        this.positionMs = positionMs;
        this.durationMs = durationMs;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                em_2 target0 = (em_2) target;
                int index0 = index;
                long positionMs0 = positionMs;
                long durationMs0 = durationMs;
                target0.a(index0, positionMs0, durationMs0);
                return;
            case 1:
                jn target1 = (jn) target;
                int index1 = index;
                long positionMs1 = positionMs;
                long durationMs1 = durationMs;
                kn_2.a(target1, index1, positionMs1, durationMs1);
                return;
            case 2:
                io.bidmachine.media3.exoplayer.audio.AudioRendererEventListener.EventDispatcher target2 = (AudioRendererEventListener.EventDispatcher) target;
                int index2 = index;
                long positionMs2 = positionMs;
                long durationMs2 = durationMs;
                AudioRendererEventListener.EventDispatcher.i(target2, index2, positionMs2, durationMs2);
                return;
            case 3:
                // Case 3 casts the target to the upstream a_2 type and passes it as the first
                // argument to a static helper on BandwidthMeter.EventListener.EventDispatcher.
                io.bidmachine.media3.exoplayer.upstream.a_2 target3 = (io.bidmachine.media3.exoplayer.upstream.a_2) target;
                int index3 = index;
                long positionMs3 = positionMs;
                long durationMs3 = durationMs;
                BandwidthMeter.EventListener.EventDispatcher.a(target3, index3, positionMs3, durationMs3);
                return;
            default:
                // Reports event 1006 against the last queued period, or none if the queue is empty.
                l8.e manager5 = ((x8.b_2) target).b;
                ps.c0 queueTracker = manager5.e;
                t8.x loadingPeriod;
                // The isEmpty check keeps vk.t.l from being given an empty collection; in that
                // case s receives null.
                if (((vk.l0) queueTracker.c).isEmpty()) {
                    loadingPeriod = null;
                } else {
                    loadingPeriod = (t8.x) vk.t.l((vk.l0) queueTracker.c);
                }
                l8.a_2 entry0 = manager5.s(loadingPeriod);
                // The same entry0 is both the first argument to v and the first field of the event
                // object, which also carries index and both long values.
                manager5.v(entry0, 1006, new io.bidmachine.media3.extractor.text.f(entry0, index, positionMs, durationMs));
        }
    }
}
