package app.callback;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Payment2Test {
    private static Payment2 order(String customData) {
        return new Payment2("o1", 7L, "vip_month", "gp_vip_month", "u1", "9.99", customData);
    }

    @Test
    public void readsCustomValuesByTheDefaultsType() {
        Payment2 payment = order("{\"basePlanId\":\"monthly\",\"times\":3,\"trial\":true}");
        assertEquals("monthly", payment.getCustomValue("", "basePlanId"));
        assertEquals(Integer.valueOf(3), payment.getCustomValue(0, "times"));
        assertEquals(Boolean.TRUE, payment.getCustomValue(false, "trial"));
        assertEquals("none", payment.getCustomValue("none", "missing"));
    }

    @Test
    public void missingOrBrokenCustomDataGivesTheDefault() {
        assertEquals("", order(null).getCustomValue("", "basePlanId"));
        assertEquals(Integer.valueOf(5), order("{broken").getCustomValue(5, "times"));
    }
}
