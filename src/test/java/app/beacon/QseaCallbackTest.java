package app.beacon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import app.risk.DeviceIdProvider;

import com.ixtatix.qsea.sdk.Qsea;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Qsea's device ids handed on to the Alsara manager: each update keeps one risk listener. */
@RunWith(RobolectricTestRunner.class)
public class QseaCallbackTest {
    @Test
    public void eachQseaUpdateKeepsOneRiskListener() {
        new QseaCallback(1).onQseaDispatch(new Qsea("q16-1", "q36-1"));
        int listeners = DeviceIdProvider.instance.riskListeners.size();
        assertNotEquals(0, listeners);

        new QseaCallback(1).onQseaDispatch(new Qsea("q16-2", "q36-2"));
        assertEquals(listeners, DeviceIdProvider.instance.riskListeners.size());
    }
}
