/*
 * Estimates a velocity for one axis from recent timestamped values. addSample writes into a
 * 20-slot ring buffer. computeVelocity walks back from the newest slot and collects recent samples
 * as values and negative ages. It then derives a slope, either through e5_2.u or through a running
 * sum over successive pairs, scales it by 1000 and clamps it to the given maximum.
 */
package app.motion;

import com.google.android.gms.internal.measurement.e5_2;

import zennenix.Diagnostics;
import kotlin.NoWhenBranchMatchedException;

public final class VelocityTracker {
    public final float[] coefficients;
    public final int degree;
    public int index;
    public final boolean isDifferential;
    public final LsqStrategy strategy;
    public final DataPointAtTime[] samples;
    public final float[] timeDeltas;
    public final float[] values;

    public VelocityTracker() {
        this(false, LsqStrategy.Lsq2);
    }

    public VelocityTracker(int i) {
        this(true, LsqStrategy.Impulse);
    }

    /**
     * Ordinal 0 needs at least 3 collected samples and ordinal 1 at least 2 before a velocity is
     * produced; a differential axis cannot use Lsq2.
     */
    public VelocityTracker(boolean z, LsqStrategy lsqStrategy) {
        int i;
        this.isDifferential = z;
        this.strategy = lsqStrategy;
        if (z && lsqStrategy.equals(LsqStrategy.Lsq2)) {
            throw new IllegalStateException("Lsq2 not (yet) supported for differential axes");
        }
        switch (lsqStrategy.ordinal()) {
            case 0:
                i = 3;
                break;
            case 1:
                i = 2;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        this.degree = i;
        DataPointAtTime[] dataPointAtTimeArr = new DataPointAtTime[20];
        this.samples = dataPointAtTimeArr;
        this.values = new float[20];
        this.timeDeltas = new float[20];
        this.coefficients = new float[3];
    }

    public final void addSample(long j, float f) {
        DataPointAtTime[] dataPointAtTimeArr = this.samples;
        // The index advances before the write, so the first sample lands in slot 1 and
        // samples[index] is always the newest; after 20 samples the oldest slot and its object are
        // reused.
        this.index = (this.index + 1) % 20;
        DataPointAtTime dataPointAtTime = dataPointAtTimeArr[this.index];
        if (dataPointAtTime != null) {
            dataPointAtTime.timestamp = j;
            dataPointAtTime.value = f;
        } else {
            DataPointAtTime newPoint = new DataPointAtTime();
            newPoint.timestamp = j;
            newPoint.value = f;
            dataPointAtTimeArr[this.index] = newPoint;
        }
    }

    public final float computeVelocity(float f) {
        float velocity;
        if (!(f > 0.0f)) {
            Diagnostics.warn("maximumVelocity should be a positive value. You specified=" + f);
        }
        float f2 = 0.0f;
        DataPointAtTime newestSample = this.samples[this.index];
        if (newestSample != null) {
            int i = this.index;
            int i2 = 0;
            DataPointAtTime previousSample = newestSample;
            // Walk back through the ring buffer while samples are recent and close together.
            do {
                DataPointAtTime sample = this.samples[i];
                if (sample == null) {
                    break;
                }
                float age = newestSample.timestamp - sample.timestamp;
                float gap = Math.abs(sample.timestamp - previousSample.timestamp);
                // For Lsq2 or a differential axis, the gap is measured between neighbouring
                // samples; otherwise previousSample stays the newest, so gap equals age. Example:
                // with times 100, 130 and 160 (newest), Lsq2 sees gaps of 30 and keeps all three,
                // while the other case sees a gap of 60 at the oldest and stops.
                previousSample = (this.strategy == LsqStrategy.Lsq2 || this.isDifferential) ? sample : newestSample;
                if (age > 100.0f || gap > 40.0f) {
                    break;
                }
                this.values[i2] = sample.value;
                // Deltas are stored as negative ages, so the newest sample sits at index 0 with
                // time 0.
                this.timeDeltas[i2] = -age;
                i = (i == 0 ? 20 : i) - 1;
            } while (++i2 < 20);
            if (i2 >= this.degree) {
                switch (this.strategy.ordinal()) {
                    case 0:
                        velocity = 0.0f;
                        try {
                            float[] fArr = this.coefficients;
                            e5_2.u(this.timeDeltas, this.values, i2, fArr);
                            // Coefficient 1 is taken as the velocity; if e5_2.u throws
                            // IllegalArgumentException, the velocity stays 0.
                            velocity = fArr[1];
                        } catch (IllegalArgumentException e) {
                        }
                        break;
                    case 1:
                        int i3 = i2 - 1;
                        float f5 = this.timeDeltas[i3];
                        int i4 = i3;
                        float f7 = 0.0f;
                        // Walks pairs from oldest to newest and skips pairs with equal times; the
                        // signed root sqrt(2|f7|) is the velocity implied so far, and the first
                        // pair's contribution is halved. Example: value 0 at -10 and value 10 at 0
                        // give sampleVelocity 1, f7 becomes 1 and then 0.5, and the result is 1.
                        while (i4 > 0) {
                            int i5 = i4 - 1;
                            float f8 = this.timeDeltas[i5];
                            if (f5 != f8) {
                                float[] fArr2 = this.values;
                                float sampleVelocity = (this.isDifferential ? -fArr2[i5] : fArr2[i4] - fArr2[i5]) / (f5 - f8);
                                float difference = sampleVelocity - (Math.signum(f7) * ((float) Math.sqrt(Math.abs(f7) * 2)));
                                f7 += Math.abs(sampleVelocity) * difference;
                                if (i4 == i3) {
                                    f7 *= 0.5f;
                                }
                            }
                            i4 = i5;
                            f5 = f8;
                        }
                        velocity = Math.signum(f7) * ((float) Math.sqrt(Math.abs(f7) * 2));
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                // Scaling by 1000 turns a slope per timestamp unit into one per 1000 units.
                f2 = velocity * 1000;
            }
        }
        // Zero or NaN gives 0; otherwise the sign is kept and the magnitude is capped at the given
        // maximum.
        if (f2 != 0.0f && !Float.isNaN(f2)) {
            if (f2 > 0.0f) {
                return f2 > f ? f : f2;
            }
            return f2 < -f ? -f : f2;
        }
        return 0.0f;
    }
}
