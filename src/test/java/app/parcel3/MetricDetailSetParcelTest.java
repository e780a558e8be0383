package app.parcel3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import com.zaldetro.monitor.jce.Dimension;
import com.zaldetro.monitor.jce.Field;
import com.zaldetro.monitor.jce.MetricDetail;
import com.zaldetro.monitor.jce.MetricDetailSet;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import trace.FlagSupplier;

/**
 * A monitor upload crosses processes as one JCE byte array per struct: MetricDetailSet.writeToParcel
 * and ParcelCreators(8) must give back the trace id, every metric with its dimensions, double values,
 * time and extra dimensions, and the app id, each at the tag both sides use.
 */
@RunWith(RobolectricTestRunner.class)
public class MetricDetailSetParcelTest {

    private static MetricDetail metric(String name, long time, double value, ArrayList<Dimension> extra) {
        MetricDetail detail = new MetricDetail();
        detail.name = name;
        detail.dimensions = new ArrayList<>(Arrays.asList(new Dimension("region", "eu"), new Dimension("net", "wifi")));
        detail.values = new ArrayList<>(Arrays.asList(new Field("latency", value), new Field("loss", 0.25)));
        detail.timestamp = time;
        detail.extraDimensions = extra;
        return detail;
    }

    @Test
    public void aMetricSetReadsBackWhatWasWritten() {
        MetricDetailSet set = new MetricDetailSet();
        set.traceId = new FlagSupplier();
        set.traceId.traceId = "trace-42";
        set.appId = "booster";
        MetricDetail withExtra = metric("boost.ping", 1_734_000_000_123L, 87.5,
                new ArrayList<>(Arrays.asList(new Dimension("dns", "httpdns"))));
        MetricDetail plain = metric("boost.loss", 300L, -3.0e-4, null);
        set.metricDetails = new ArrayList<>(Arrays.asList(withExtra, plain));

        Parcel parcel = Parcel.obtain();
        try {
            set.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            MetricDetailSet read = MetricDetailSet.CREATOR.createFromParcel(parcel);

            assertEquals("trace-42", read.traceId.traceId);
            assertEquals("booster", read.appId);
            assertEquals(set.metricDetails, read.metricDetails);
            MetricDetail first = (MetricDetail) read.metricDetails.get(0);
            assertEquals(1_734_000_000_123L, first.timestamp);
            assertEquals(87.5, first.values.get(0).value, 0.0);
            assertEquals(withExtra.extraDimensions, first.extraDimensions);
            assertNull(((MetricDetail) read.metricDetails.get(1)).extraDimensions);
        } finally {
            parcel.recycle();
        }
    }
}
