package app.beacon;

import static org.junit.Assert.assertEquals;

import analytics.DeviceInfoReporter;
import app.core.AppContext;
import app.device.SettingsUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Beacon's OAID result: cached where the next start reads it, and published as the reports' "oaid". */
@RunWith(RobolectricTestRunner.class)
public class OaidCallbackTest {
    @Test
    public void oaidIsCachedAndPublishedAndANullOneIsPublishedEmpty() {
        new OaidCallback().onResult(true, "aaid", "oaid-1");
        assertEquals("oaid-1", SettingsUtil.getString(AppContext.applicationContext, "key_oaid_cache"));
        assertEquals("oaid-1", DeviceInfoReporter.INSTANCE.publicParams.get("oaid"));

        new OaidCallback().onResult(false, null, null);
        assertEquals("", DeviceInfoReporter.INSTANCE.publicParams.get("oaid"));
    }
}
