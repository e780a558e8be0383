package app.booster.core;

import static org.junit.Assert.assertEquals;

import app.alvinia.ReportChecker;
import app.monitor.HeadersBuilder;

import com.dallevex.mtp.hyns.NetConfig;
import com.zaldetro.monitor.jce.Field;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import report.DetectReport;

/** A dispatched report keeps each field's name and value. */
@RunWith(RobolectricTestRunner.class)
public class HalConfigDispatcherTest {

    @Test
    public void reportKeepsEachFieldsNameAndValue() {
        HeadersBuilder children = new HeadersBuilder();
        children.entries = new ArrayList<>();
        NetConfig.getInstance().traceEnabled = true;
        Map<String, String> dims = new HashMap<>();
        dims.put("traceId", "t_1");
        Map<String, Double> fields = new HashMap<>();
        fields.put("cost", 12.5);

        new HalConfigDispatcher(children).dispatch(dims, fields, null);

        DetectReport report = (DetectReport) ReportChecker.getInstance().reportCache.get("t:1");
        assertEquals(1, report.fields.size());
        Field field = (Field) report.fields.get(0);
        assertEquals("cost", field.name);
        assertEquals(12.5, field.value, 0.0);
    }
}
