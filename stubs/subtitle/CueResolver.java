// Stand-in for media3's cues resolver interface (the media player library is not served): keeps
// timed cues and answers which are shown at a time and when the shown cues next change.
package subtitle;

import collect.FixedList;
import cue.ProbeTimeHolder;

public interface CueResolver {
    boolean add(ProbeTimeHolder cues, long currentPositionUs);

    FixedList getCuesAt(long timeUs);

    void discardBefore(long timeUs);

    long getPreviousEventTime(long timeUs);

    long getNextEventTime(long timeUs);

    void clear();
}
