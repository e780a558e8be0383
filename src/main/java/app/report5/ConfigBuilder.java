/*
 * Mutable set of reporting settings with defaults. build3 wraps it in a Configuration2, which
 * copies most values and keeps a reference to this builder, and it logs the result in debug mode.
 */
package app.report5;

import com.google.android.gms.internal.measurement.y3_2;
import com.tencent.qqlive.module.videoreport.inner.VideoReportInner;
import com.tencent.qqlive.module.videoreport.reportdata.DefaultFormatter;

import java.util.ArrayList;
import java.util.List;

import ads.bridge.MultiBridgeAdapter;

public final class ConfigBuilder {
    public boolean dataCollectEnabled;
    public List heartBeatIntervals;
    public DefaultFormatter formatter;
    public int exposeMinCount;
    public int exposeMinTime;
    public int heartBeatMaxCount;
    public int heartBeatMinTime;
    public final MultiBridgeAdapter logger;
    public long visitBackgroundTime;

    public ConfigBuilder() {
        dataCollectEnabled = true;
        formatter = null;
        // 15 * 60 * 1000 = 900000, the default visitBackgroundTime. The int product fits without
        // overflow before it is widened to long.
        visitBackgroundTime = 15 * 60 * 1000;

        logger = Configuration2.DEFAULT_LOGGER;
        exposeMinTime = 60;
        exposeMinCount = 5;
        heartBeatMinTime = 60;
        heartBeatMaxCount = 5;
        // Configuration2.apply stores this same list object rather than a copy, so later edits to
        // it show up in every configuration built from this builder.
        heartBeatIntervals = new ArrayList();
    }

    public Configuration2 build3() {
        Configuration2 configuration = new Configuration2(this);
        if (VideoReportInner.getInstance().isDebugMode()) {
            y3_2.u("sdk_init.Configuration", "build(), buildConfiguration" + configuration);
        }
        return configuration;
    }
}
