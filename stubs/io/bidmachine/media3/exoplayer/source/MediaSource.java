// Stand-in for the BidMachine ad SDK's repackaged media3 player (not served; a media source): called members only.
package io.bidmachine.media3.exoplayer.source;

public interface MediaSource {
    /** A period of a source: its uid and, for an ad, its ad group. */
    final class MediaPeriodId {
        public final Object periodUid;
        public final int adGroupIndex;

        public MediaPeriodId(Object periodUid, int adGroupIndex) {
            this.periodUid = periodUid;
            this.adGroupIndex = adGroupIndex;
        }

        public boolean isAd() {
            return adGroupIndex != -1;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof MediaPeriodId && java.util.Objects.equals(((MediaPeriodId) other).periodUid, periodUid)
                    && ((MediaPeriodId) other).adGroupIndex == adGroupIndex;
        }

        @Override
        public int hashCode() {
            return java.util.Objects.hash(periodUid, adGroupIndex);
        }
    }
}
