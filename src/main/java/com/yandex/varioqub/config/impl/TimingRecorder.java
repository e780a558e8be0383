/*
 * Measures durations per TimingEvent. Each event has an AtomicLong start slot indexed by its
 * ordinal. recordElapsed turns a set start into an elapsed time, stored under the event's name in
 * an insertion-ordered map that is guarded by lock.
 */
package com.yandex.varioqub.config.impl;

import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class TimingRecorder {
    public final AtomicLong[] startTimes;
    public final LinkedHashMap durations;
    public final Object lock;

    public TimingRecorder() {
        super();

        int length = TimingEvent.values().length;
        AtomicLong[] counters = new AtomicLong[length];

        for (int i = 0; i < length; i++) {
            counters[i] = new AtomicLong();
        }

        this.startTimes = counters;
        this.durations = new LinkedHashMap();
        this.lock = new Object();
    }

    public final void recordElapsed(TimingEvent event) {
        long now = System.currentTimeMillis();
        // getAndSet(0) consumes the start, so a second call without a new start records nothing.
        // For example, start 1000 and now 1250 stores 250, replacing any earlier value for that
        // name.
        long start = this.startTimes[event.ordinal()].getAndSet(0L);
        if (start > 0L) {
            long elapsed = now - start;
            synchronized (this.lock) {
                this.durations.put(event.name(), elapsed);
            }
        }
    }
}
