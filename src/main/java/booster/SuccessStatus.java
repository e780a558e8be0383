/*
 * Value object for a successful status holding delay time, increment and lost rate, with equals,
 * hashCode and toString all covering these three fields.
 */
package booster;

public final class SuccessStatus extends BoosterStatusBase {
    public final int delayTime;
    public final int increment;
    public final float lostRate;

    public SuccessStatus(int i, int i2, float f) {
        this.delayTime = i;
        this.increment = i2;
        this.lostRate = f;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SuccessStatus)) {
            return false;
        }
        SuccessStatus successStatus = (SuccessStatus) other;
        if (this.delayTime != successStatus.delayTime) {
            return false;
        }
        if (this.increment != successStatus.increment) {
            return false;
        }
        // Float.compare counts NaN as equal to NaN and 0.0f as different from -0.0f, matching the
        // floatToIntBits value used in hashCode.
        return Float.compare(this.lostRate, successStatus.lostRate) == 0;
    }

    @Override
    public final int hashCode() {
        // For delayTime 2 and increment 3 this is (2 * 31 + 3) * 31 = 2015; with lostRate 0.0f,
        // whose bits are 0, the hash is 2015, and large values wrap silently.
        int i = ((this.delayTime * 31) + this.increment) * 31;
        return Float.floatToIntBits(this.lostRate) + i;
    }

    @Override
    public final String toString() {
        return "Success(delayTime=" + this.delayTime + ", increment=" + this.increment + ", lostRate=" + this.lostRate + ")";
    }
}
