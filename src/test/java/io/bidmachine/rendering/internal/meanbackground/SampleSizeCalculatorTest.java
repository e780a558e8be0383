package io.bidmachine.rendering.internal.meanbackground;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The mean-background sample size: density times the short side over the divisor, kept within 1 and the density. */
public class SampleSizeCalculatorTest {

    @Test
    public void shortSideOverDivisorScaledByDensityWithinOneAndDensity() {
        SampleSizeCalculator calculator = new SampleSizeCalculator.FixedSampleSizeCalculator(100);
        assertEquals(2, calculator.computeSampleSize(300, 50, 4));
        assertEquals("at most the density", 4, calculator.computeSampleSize(1000, 1000, 4));
        assertEquals("at least 1", 1, calculator.computeSampleSize(10, 10, 0));
    }
}
