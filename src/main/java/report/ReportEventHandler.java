/*
 * Turns each report event into a realtime ReportEvent2 carrying the event key and params, then
 * posts a ReportTask on the shared handler: at once when BeaconApi is initialized, otherwise after
 * 7000 ms.
 */
package report;

import app.bridge.HandlerHolder;
import app.beacon.BeaconApi;
import app.report2.ReportEvent2;
import app.beacon.ReportTask;
import app.report.event.ReportEventListener;

import com.tencent.qqlive.module.videoreport.common.ReportEvent;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

public final class ReportEventHandler implements ReportEventListener {
    /**
     * Has to be set before the first event, since onReportEvent calls it with no null check.
     */
    public Random random;
    @Override
    public final void onReportEvent(ReportEvent event) {
        String key = event.getKey();
        ReportEvent2 builder = new ReportEvent2();
        builder.params = new HashMap();
        builder.realtime = true;
        builder.succeed = false;
        builder.code = key;
        Map eventParams = event.getParams();
        long currentTimeMillis = System.currentTimeMillis();
        int randomSuffix = random.nextInt(10000);
        // Written into the event's own params map before they are copied, so the sequence reaches
        // builder.params; it is the current millisecond time followed by String.format output for
        // a random value from 0 to 9999.
        eventParams.put("sequence", currentTimeMillis + String.format(Locale.getDefault(), "", Integer.valueOf(randomSuffix)));
        builder.succeed = true;
        Map<String, String> params = event.getParams();
        if (params != null) {
            builder.params.putAll(params);
        }
        if (BeaconApi.initialized) {
            HandlerHolder.getHandler().post(new ReportTask(builder, 0));
        } else {
            // This delayed path passes 1 to ReportTask instead of 0.
            HandlerHolder.getHandler().postDelayed(new ReportTask(builder, 1), 7000L);
        }
    }
}
