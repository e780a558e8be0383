package app.booster.metrics;

import static org.junit.Assert.assertEquals;

import java.util.LinkedHashMap;

import org.junit.Test;

public class ProbeAggregatorTest {
    private static LinkedHashMap<String, Object> probe(String url) {
        LinkedHashMap<String, Object> context = new LinkedHashMap<>();
        context.put("booster_probe_url", url);
        context.put("booster_probe_method", "tcp_connect");
        return context;
    }

    @Test
    public void countsResultsFailureStreaksAndJitterOfOneProbe() {
        ProbeAggregator aggregator = new ProbeAggregator();
        LinkedHashMap<String, Object> context = probe("https://probe.example/1");
        aggregator.recordObservation(new Observation(context, true, "success", 40L, 1_000L));
        aggregator.recordObservation(new Observation(context, true, "success", 55L, 2_000L));
        aggregator.recordObservation(new Observation(context, true, "fail", null, 3_000L));
        aggregator.recordObservation(new Observation(context, true, "fail", 5_000L, 4_000L));
        aggregator.recordObservation(new Observation(context, true, "success", 30L, 5_000L));
        // More than ten minutes after the previous sample: no jitter is counted across the gap.
        aggregator.recordObservation(new Observation(context, true, "success", 20L, 700_000L));

        assertEquals(1, aggregator.getGroups().size());
        GroupStats group = aggregator.getGroups().values().iterator().next();
        assertEquals(4L, group.getSuccess());
        assertEquals(2L, group.getFail());
        assertEquals(2L, group.getLongestFailureStreak());
        assertEquals(145L, group.getSum());
        assertEquals(Long.valueOf(55L), group.getMax());
        assertEquals(15L, group.getJitterSum());
        assertEquals(1L, group.getJitterCount());
        assertEquals(4L, group.getSuccessHist().total());
        assertEquals(1L, group.getFailHist().total());
    }

    @Test
    public void dropsObservationsOfNewProbesPastTheGroupCap() {
        ProbeAggregator aggregator = new ProbeAggregator();
        for (int i = 0; i < 257; i++) {
            aggregator.recordObservation(new Observation(probe("https://probe.example/" + i), true, "success", 10L, 1_000L));
        }
        assertEquals(256, aggregator.getGroups().size());
        assertEquals(1L, aggregator.getDroppedCount());
    }
}
