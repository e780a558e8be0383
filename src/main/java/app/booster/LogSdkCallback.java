package app.booster;

import android.util.Log;

import events.EventSink;

import java.util.Map;

/** The booster SDK tracker's sink: each report it sends goes to the log. */
public final class LogSdkCallback implements EventSink {
    @Override
    public void onReport(String event, Map params) {
        Log.d("HuHuBoosterLog", "report " + event + ": " + params);
    }
}
