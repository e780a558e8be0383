/*
 * One network-quality sample: round-trip time, loss rate, bandwidth and the elapsedRealtime moment
 * it was taken. The defaults (-1, 1.0, -1, 0) mark an unmeasured sample, which isRecent never
 * treats as current.
 */
package booster.request;

import android.os.SystemClock;

public final class NetworkMetrics {
    /**
     * -1 means no measurement. SortComparator orders by this field ascending, so an unmeasured -1
     * sorts ahead of every real round-trip time.
     */
    public long rttMs = -1L;
    /**
     * 1.0 stands for full loss until a measurement replaces it.
     */
    public float packetLossRate = 1.0f;
    public long bandwidthKbps = -1L;
    public long timestamp = 0L;

    /** Whether the sample was taken less than two minutes ago. */
    public final boolean isRecent() {
        // The timestamp must come from SystemClock.elapsedRealtime for the difference to mean
        // anything. For example, timestamp 500000 at now 619999 gives 119999, which is recent; at
        // 620000 it is not.
        return this.timestamp > 0L && SystemClock.elapsedRealtime() - this.timestamp < 120_000L;
    }

    public final void setTimestamp(long value) {
        this.timestamp = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof NetworkMetrics))
            return false;
        NetworkMetrics that = (NetworkMetrics) other;
        // Float.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, which matches
        // floatToIntBits in hashCode.
        return this.rttMs == that.rttMs &&
                Float.compare(this.packetLossRate, that.packetLossRate) == 0 &&
                this.bandwidthKbps == that.bandwidthKbps &&
                this.timestamp == that.timestamp;
    }

    @Override
    public final int hashCode() {
        // Each long is folded into an int by XORing its high and low 32 bits, the same way
        // Long.hashCode does.
        int result = (int) (rttMs ^ (rttMs >>> 32));
        result = 31 * result + Float.floatToIntBits(packetLossRate);
        result = 31 * result + (int) (bandwidthKbps ^ (bandwidthKbps >>> 32));
        result = 31 * result + (int) (timestamp ^ (timestamp >>> 32));
        return result;
    }

    @Override
    public final String toString() {
        return "NetworkMetrics(rttMs=" + rttMs +
                ", packetLossRate=" + packetLossRate +
                ", bandwidthKbps=" + bandwidthKbps +
                ", timestamp=" + timestamp + ')';
    }
}
