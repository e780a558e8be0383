// Stand-in for a class of the BidMachine ad SDK's repackaged media3 player (the SDK is not served:
// called members only): a is the sort key of cues by start time, an unknown start (C.TIME_UNSET)
// counting as 0.
package io.bidmachine.media3.extractor.text;

public final class CuesWithTimingSubtitle {
    private static final long TIME_UNSET = Long.MIN_VALUE + 1;

    private CuesWithTimingSubtitle() {
    }

    public static Long a(CuesWithTiming cuesWithTiming) {
        long start = cuesWithTiming.startTimeUs;
        return start == TIME_UNSET ? 0L : start;
    }
}
