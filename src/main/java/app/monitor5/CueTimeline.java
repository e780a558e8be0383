/*
 * Keeps timed cue groups in a list sorted by start time and answers playback queries against it:
 * which cues show at a time, the next and previous times at which the shown set changes, and
 * trimming of cues already passed. add inserts in order, and every query relies on that order,
 * since findIndex stops at the first cue starting after the time. An end time of
 * -9223372036854775807 marks a cue with no end, which stays shown until a later cue starts.
 */
package app.monitor5;

import collect.ArrayFixedList;
import collect.CollectionUtils;
import collect.FixedList;
import cue.ProbeTimeHolder;
import subtitle.CueResolver;
import app.ipc.CueUtils;

import java.util.ArrayList;

public final class CueTimeline implements CueResolver {
    /**
     * add keeps this sorted by startTime, with equal starts left in insertion order; anything
     * editing the list directly must keep that order.
     */
    public ArrayList<ProbeTimeHolder> cues = new ArrayList<>();

    @Override
    public final FixedList getCuesAt(long j) {
        // Only the last cue starting at or before j can be shown. With cues [0,5) and [10,20), j=7
        // gives index 1 and cue [0,5) has ended, so nothing is shown; j=12 gives cue [10,20).
        int index = findIndex(j);
        if (index == 0) {
            return ArrayFixedList.EMPTY;
        }
        ProbeTimeHolder probeTimeHolder = cues.get(index - 1);
        return (probeTimeHolder.endTime == -9223372036854775807L || j < probeTimeHolder.endTime) ?
                probeTimeHolder.cues : ArrayFixedList.EMPTY;
    }

    @Override
    public final long getNextEventTime(long j) {
        ArrayList<ProbeTimeHolder> arrayList = cues;
        if (arrayList.isEmpty()) {
            // Long.MIN_VALUE here means there is no later event.
            return Long.MIN_VALUE;
        } else {
            if (j < arrayList.get(0).startTime) {
                return arrayList.get(0).startTime;
            } else {
                for (int i = 1; i < arrayList.size(); i++) {
                    ProbeTimeHolder probeTimeHolder = arrayList.get(i);
                    long j2 = probeTimeHolder.startTime;
                    long j3 = probeTimeHolder.startTime;
                    if (j < j2) {
                        j2 = arrayList.get(i - 1).endTime;
                        // The earlier cue's end wins only when it is set and falls strictly
                        // between j and the next start: with [0,5),[10,20), j=3 returns 5 and j=7
                        // returns 10.
                        return (j2 == -9223372036854775807L || j2 <= j || j2 >= j3) ? j3 : j2;
                    }
                }
                long j4 = CollectionUtils.getLast(arrayList).endTime;
                return j4 != -9223372036854775807L && j < j4 ? j4 : Long.MIN_VALUE;
            }
        }
    }

    @Override
    public final void discardBefore(long j) {
        int findIndex = findIndex(j);
        if (findIndex == 0) {
            return;
        }
        long j2 = cues.get(findIndex - 1).endTime;
        // The latest started cue is kept while it has no end or has not ended by j. With
        // [0,5),[10,20), j=12 removes only [0,5) and j=25 removes both.
        cues.subList(0,
            (j2 == -9223372036854775807L || j2 >= j)
                ? findIndex - 1
                : findIndex).clear();
    }

    @Override
    public final void clear() {
        cues.clear();
    }

    @Override
    public final long getPreviousEventTime(long j) {
        ArrayList<ProbeTimeHolder> arrayList = cues;
        if (!arrayList.isEmpty() && j >= arrayList.get(0).startTime) {
            for (int i = 1; i < arrayList.size(); i++) {
                long j2 = arrayList.get(i).startTime;
                if (j == j2) {
                    return j2;
                } else if (j < j2) {
                    ProbeTimeHolder probeTimeHolder = arrayList.get(i - 1);
                    long j3 = probeTimeHolder.endTime;
                    // With [0,5),[10,20), j=3 gives 0, j=7 gives 5, j=10 gives 10 and j=25 gives
                    // 20.
                    return (j3 == -9223372036854775807L || j3 > j)
                        ? probeTimeHolder.startTime
                        : j3;
                }
            }
            ProbeTimeHolder last = CollectionUtils.getLast(arrayList);
            long j4 = last.endTime;
            return (j4 != -9223372036854775807L && j >= j4)
                ? j4
                : last.startTime;
        }
        // The no-end marker is returned when the list is empty or j precedes every start.
        return -9223372036854775807L;
    }

    @Override
    public final boolean add(ProbeTimeHolder probeTimeHolder, long j) {
        ArrayList<ProbeTimeHolder> arrayList = cues;
        CueUtils.checkArgument(probeTimeHolder.startTime != -9223372036854775807L);

        // Starts as whether the new cue is active at j.
        boolean z = (probeTimeHolder.startTime <= j)
            && (probeTimeHolder.endTime == -9223372036854775807L || j < probeTimeHolder.endTime);

        for (int size = arrayList.size() - 1; size >= 0; size--) {
            if (probeTimeHolder.startTime >= arrayList.get(size).startTime) {
                arrayList.add(size + 1, probeTimeHolder);
                return z;
            }

            // A cue placed after the new one that has already started by j hides it at j: adding
            // [5,30) at j=12 ahead of an existing [10,20) returns false.
            if (arrayList.get(size).startTime <= j) {
                z = false;
            }
        }

        arrayList.add(0, probeTimeHolder);
        return z;
    }

    public final int findIndex(long j) {
        ArrayList<ProbeTimeHolder> arrayList = cues;
        int i = 0;
        while (i < arrayList.size()) {
            if (j < arrayList.get(i).startTime) {
                return i;
            }
            i++;
        }
        return arrayList.size();
    }
}
