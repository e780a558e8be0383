/*
 * A mutable pair of a timestamp and a float value, reused in place by VelocityTracker's ring
 * buffer. It has value-based equality and a readable text form.
 */
package app.motion;

import text.BuilderUtil;

public final class DataPointAtTime {
    public long timestamp;
    public float value;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DataPointAtTime)) {
            return false;
        }
        DataPointAtTime dataPointAtTime = (DataPointAtTime) obj;
        // Float.compare treats NaN as equal to NaN and keeps 0.0 apart from -0.0, which matches
        // floatToIntBits in hashCode.
        return this.timestamp == dataPointAtTime.timestamp && Float.compare(this.value, dataPointAtTime.value) == 0;
    }

    @Override
    public final int hashCode() {
        long j = this.timestamp;
        return Float.floatToIntBits(this.value) + (((int) (j ^ (j >>> 32))) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DataPointAtTime(time=");
        sb.append(this.timestamp);
        sb.append(", dataPoint=");
        return BuilderUtil.appendFloat(sb, this.value, ')');
    }
}
