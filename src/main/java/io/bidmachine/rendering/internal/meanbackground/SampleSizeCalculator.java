/*
 * Maps a width, height and density to a sample size. The fixed implementation scales the density
 * by the smaller side over its divisor, then clamps the result.
 */
package io.bidmachine.rendering.internal.meanbackground;

import kotlin.ranges.RangesKt;

public interface SampleSizeCalculator {

    int computeSampleSize(int width, int height, int density);

    final class FixedSampleSizeCalculator implements SampleSizeCalculator {

        private final int divisor;

        public int getDivisor() {
            return this.divisor;
        }

        public FixedSampleSizeCalculator(int divisor) {
            this.divisor = divisor;
        }

        @Override
        public int computeSampleSize(int width, int height, int density) {
            float divisor = getDivisor();
            // For width 300, height 200, density 4 and divisor 100: 4 * 2.0 = 8, which is clamped
            // to max(1, 4) = 4. With density 0 the result is clamped up to 1.
            return RangesKt.coerceIn(
                    (int) (density * (Math.min(width, height) / divisor)),
                    1,
                    Math.max(1, density)
            );
        }
    }
}
