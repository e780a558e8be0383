// Stand-in for media3's cues-with-timing (the media player library is not served): the cues
// shown from startTime until endTime, in microseconds; an unset endTime
// (-9223372036854775807) means they never end.
package cue;

import collect.FixedList;

public final class ProbeTimeHolder {
    public final FixedList cues;
    public final long startTime;
    public final long endTime;

    public ProbeTimeHolder(FixedList cues, long startTime, long endTime) {
        this.cues = cues;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
