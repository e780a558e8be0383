package app.booster.metrics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class LatencyHistogramTest {
    @Test
    public void countsEverySampleAndRejectsNegativeOnes() {
        LatencyHistogram histogram = new LatencyHistogram();
        histogram.record(0);
        histogram.record(10);
        histogram.record(10_001);
        assertEquals(3, histogram.total());
        assertThrows(IllegalArgumentException.class, () -> histogram.record(-1));
        assertEquals(3, histogram.total());
    }
}
