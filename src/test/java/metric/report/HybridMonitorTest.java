package metric.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.zaldetro.monitor.jce.MetricDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The monitor SDK's metrics: none before init, then named under the product; bad names refused. */
@RunWith(RobolectricTestRunner.class)
public class HybridMonitorTest {

    @Test
    public void metricsAreMadeOnlyAfterInitAndOnlyForValidNames() {
        HybridMonitor.INSTANCE = null;
        assertNull(HybridMonitor.createMetric("httpdns", "cost"));

        MonitorConfig config = new MonitorConfig();
        config.context = RuntimeEnvironment.getApplication();
        HybridMonitor.getInstance().init(config);

        MetricDetail detail = HybridMonitor.createMetric("httpdns", "cost");
        assertEquals("hybooster.httpdns.cost", detail.name);
        try {
            HybridMonitor.createMetric("1httpdns", "cost");
            fail("a namespace must start with a letter");
        } catch (IllegalArgumentException expected) {
        }
        try {
            HybridMonitor.createMetric("httpdns", "");
            fail("a metric needs a name");
        } catch (IllegalArgumentException expected) {
        }
    }
}
