/*
 * Times each looper message dispatch and stores the results as QueueEntry records. onDispatchStart
 * saves the start wall time and thread CPU time, and onDispatchEnd turns them into deltas. A
 * dispatch over 200 ms is recorded alone as type 0. Shorter dispatches are summed and recorded
 * together as type 1 once their wall total passes 200 ms. A gap over 1000 ms between two
 * dispatches is recorded as type 2.
 */
package app.monitor;

import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import app.monitor3.LooperListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

public final class LooperMonitor implements LooperListener {
    private static final int MSG_BATCH_SIZE = 500;
    public QueueEntry[] buffer;
    public QueueEntry current;
    public AtomicBoolean enabled;
    public long endTime;
    public int index;
    public String lastName;
    public Looper looper;
    public ArrayList pending;
    public int sampleCount;
    public long startTime;
    public String tag;
    public long threadEndTime;
    public long threadTime;
    public long totalThreadTime;
    public long totalWallTime;

    // While enabled is set, entries wait in pending; otherwise pending is first flushed into the 100-slot ring buffer.
    public final void record(long wallTime, long threadTime, String tag, int type, int samples) {
        QueueEntry[] snapshot = this.buffer;
        ArrayList bufferSnapshot = this.pending;
        if (!this.enabled.get()) {
            Iterator iter = bufferSnapshot.iterator();
            while (iter.hasNext()) {
                snapshot[this.index] = (QueueEntry) iter.next();
                // (index + 101) % 100 equals (index + 1) % 100 for indexes 0 to 99, so 99 wraps to
                // 0; buffer must hold at least 100 slots.
                this.index = (this.index + 101) % 100;
            }
            bufferSnapshot.clear();
            // Existing slots are overwritten in place; a QueueEntry is allocated only the first
            // time a slot is filled.
            if (snapshot[this.index] == null) {
                snapshot[this.index] = new QueueEntry();
            }
            QueueEntry current = snapshot[this.index];
            if (current != null) {
                current.wallTime = wallTime;
                current.threadTime = threadTime;
                current.tag = tag;
                current.type = type;
                current.count = samples;
                current.timestamp = System.currentTimeMillis();
            }
            this.index = (this.index + 101) % 100;
        } else if (bufferSnapshot.size() <= MSG_BATCH_SIZE) {
            QueueEntry batchItem = new QueueEntry();
            batchItem.wallTime = wallTime;
            batchItem.threadTime = threadTime;
            batchItem.tag = tag;
            batchItem.type = type;
            batchItem.count = samples;
            batchItem.timestamp = System.currentTimeMillis();
            bufferSnapshot.add(batchItem);
        }
    }

    @Override
    public final void onDispatchEnd(long when, long wallTimeCost, String tag) {
        // Ends that arrive before any start with a positive time are ignored.
        if (this.startTime > 0) {
            this.endTime = when;
            long n2 = SystemClock.currentThreadTimeMillis();
            this.threadEndTime = n2;
            long wallDelta = this.endTime - this.startTime;
            long threadDelta = n2 - this.threadTime;
            // Any open batch is written first, under lastName, the tag of the dispatch that last
            // ended, so earlier short dispatches are recorded before this long one.
            if (wallDelta > 200) {
                int localSampleCount = this.sampleCount;
                if (localSampleCount >= 1) {
                    record(this.totalWallTime, this.totalThreadTime, this.lastName, 1, localSampleCount);
                    this.sampleCount = 0;
                    this.totalWallTime = 0;
                    this.totalThreadTime = 0;
                }
                record(wallDelta, threadDelta, tag, 0, 1);
            } else {
                this.totalWallTime += wallDelta;
                this.totalThreadTime += threadDelta;
                int i = this.sampleCount + 1;
                this.sampleCount = i;
                // Example: dispatches of 80, 80 and 60 ms total 220 after the third, giving one
                // type 1 entry with count 3 under the current tag, then the sums reset.
                if (this.totalWallTime > 200) {
                    record(this.totalWallTime, this.totalThreadTime, tag, 1, i);
                    this.sampleCount = 0;
                    this.totalWallTime = 0;
                    this.totalThreadTime = 0;
                }
            }
            this.lastName = tag;
        }
    }

    @Override
    public final void onDispatchStart(long when, String stackKeyTag) {
        this.startTime = when;
        this.threadTime = SystemClock.currentThreadTimeMillis();
        this.tag = stackKeyTag;
        long baseTime = this.endTime;
        // Example: a previous end at 5000 and this start at 6500 give a 1500 ms gap. The open
        // batch is flushed, then the gap is recorded with an empty tag and the thread time since
        // the last end.
        if (baseTime > 0 && this.startTime - baseTime > 1000L) {
            int localSampleCount = this.sampleCount;
            if (localSampleCount >= 1) {
                record(this.totalWallTime, this.totalThreadTime, this.lastName, 1, localSampleCount);
                this.sampleCount = 0;
                this.totalWallTime = 0;
                this.totalThreadTime = 0;
            }
            record(this.startTime - baseTime, this.threadTime - this.threadEndTime, "", 2, 1);
        }
    }

    /**
     * Copies a Message's fields into a StackRecord, with its when time made relative to baseTime
     * and a null callback or target stored as an empty string.
     */
    public static StackRecord fromMessage(Message message, long baseTime) {
        StackRecord record = new StackRecord();
        record.flags = message.arg1;
        record.depth = message.arg2;
        record.count = message.what;
        record.time = message.getWhen() - baseTime;
        record.name = message.getCallback() == null ? "" : message.getCallback().toString();
        record.value = message.getTarget() == null ? "" : message.getTarget().toString();
        return record;
    }
}
