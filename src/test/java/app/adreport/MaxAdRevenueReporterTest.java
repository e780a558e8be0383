package app.adreport;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.sdk.AppLovinSdkUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** MAX ad revenue goes to Adjust only with a precision and a positive, finite revenue. */
@RunWith(RobolectricTestRunner.class)
public class MaxAdRevenueReporterTest {

    private static MaxAd paid(double revenue, String precision) {
        return new MaxAd() {
            public MaxAdFormat getFormat() { return MaxAdFormat.REWARDED; }
            public AppLovinSdkUtils.Size getSize() { return null; }
            public String getAdUnitId() { return "unit-1"; }
            public String getNetworkName() { return " "; }
            public String getNetworkPlacement() { return null; }
            public String getPlacement() { return null; }
            public String getCreativeId() { return null; }
            public String getDspName() { return null; }
            public double getRevenue() { return revenue; }
            public String getRevenuePrecision() { return precision; }
            public long getRequestLatencyMillis() { return 0; }
        };
    }

    @Test
    public void onlyAPositiveFiniteRevenueWithAPrecisionIsReported() {
        assertTrue(MaxAdRevenueReporter.reportRevenue(paid(0.002, "exact")));
        assertFalse(MaxAdRevenueReporter.reportRevenue(paid(0.0, "exact")));
        assertFalse(MaxAdRevenueReporter.reportRevenue(paid(Double.NaN, "exact")));
        assertFalse(MaxAdRevenueReporter.reportRevenue(paid(0.002, null)));
    }
}
