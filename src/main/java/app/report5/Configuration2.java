/*
 * Report configuration built from a ConfigBuilder. apply copies the builder's collection flag,
 * background time, logger, expose and heartbeat counts and interval list, and it creates a
 * DefaultFormatter2 when the builder has no formatter. Exposure thresholds and report policies are
 * set to fixed values that no builder field changes. toString renders all of this for the debug
 * log in ConfigBuilder.build3.
 */
package app.report5;

import com.tencent.qqlive.module.videoreport.reportdata.DefaultFormatter;

import java.util.List;

import ads.bridge.MultiBridgeAdapter;
import app.format.DefaultFormatter2;
import app.strings.StringFormatter;
import report.config.ReportLevel;
import report.config.ReportMode;
import report.config.ReportPolicyType;
import report.config.ReportScope;

public final class Configuration2 {
    public static final MultiBridgeAdapter DEFAULT_LOGGER = new MultiBridgeAdapter();
    /**
     * This field must stay after DEFAULT_LOGGER. Static fields initialise in source order and the
     * ConfigBuilder constructor reads DEFAULT_LOGGER, so swapping them would give DEFAULT_BUILDER
     * a null logger.
     */
    public static final ConfigBuilder DEFAULT_BUILDER = new ConfigBuilder();
    public static volatile Configuration2 sInstance;
    public boolean dataCollectEnabled;
    public ReportMode elementClickPolicy;
    public double elementExposureMinRate;
    public long elementExposureMinTime;
    public ReportScope elementEndExposePolicy;
    public ReportLevel elementExposePolicy;
    public ReportPolicyType elementReportPolicy;
    /**
     * The field initialiser runs before the constructor body, so this value holds only until apply
     * replaces it with the builder that was passed in.
     */
    public ConfigBuilder builder = DEFAULT_BUILDER;
    public DefaultFormatter formatter;
    public int exposeMinCount;
    public int exposeMinTime;
    public int heartBeatMaxCount;
    public int heartBeatMinTime;
    public double pageExposureMinRate;
    public long pageExposureMinTime;
    public ReportScope pageEndExposePolicy;
    public ReportLevel pageExposePolicy;
    public List heartBeatIntervals;
    public MultiBridgeAdapter logger;
    public long visitBackgroundTime;

    /**
     * apply can be called again on an existing instance to overwrite every field from another
     * builder. Each call resets the fixed thresholds and policies to the same constants.
     */
    public final void apply(ConfigBuilder builder) {
        this.builder = builder;
        dataCollectEnabled = builder.dataCollectEnabled;
        visitBackgroundTime = builder.visitBackgroundTime;

        // These four thresholds and the six policies below ignore the builder, so changing them
        // means editing this method.
        pageExposureMinTime = 200;
        pageExposureMinRate = 0.4;
        elementExposureMinTime = 200;
        elementExposureMinRate = 0.01;

        elementReportPolicy = ReportPolicyType.REPORT_POLICY_ALL;
        elementClickPolicy = ReportMode.REPORT_ALL;
        pageExposePolicy = ReportLevel.REPORT_FIRST;
        elementExposePolicy = ReportLevel.REPORT_FIRST;

        elementEndExposePolicy = ReportScope.REPORT_NONE;
        pageEndExposePolicy = ReportScope.REPORT_NONE;

        logger = builder.logger;

        DefaultFormatter formatter = builder.formatter;
        if (formatter == null) {
            // This fallback is created anew on each apply when the builder's formatter is null,
            // and the builder itself is left unchanged.
            formatter = new DefaultFormatter2(1);
        }
        this.formatter = formatter;
        exposeMinTime = builder.exposeMinTime;
        exposeMinCount = builder.exposeMinCount;
        heartBeatMinTime = builder.heartBeatMinTime;
        heartBeatMaxCount = builder.heartBeatMaxCount;
        heartBeatIntervals = builder.heartBeatIntervals;
    }

    public Configuration2(ConfigBuilder builder) {
        apply(builder);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("Configuration{, mDefaultDataCollectEnable=");
        stringBuilder.append(dataCollectEnabled);
        stringBuilder.append(", mVisitBackgroundTime=");
        stringBuilder.append(visitBackgroundTime);
        stringBuilder.append(", mPageExposureMinTime=");
        stringBuilder.append(pageExposureMinTime);
        stringBuilder.append(", mPageExposureMinRate=");
        stringBuilder.append(pageExposureMinRate);
        stringBuilder.append(", mElementExposureMinTime=");
        stringBuilder.append(elementExposureMinTime);
        stringBuilder.append(", mElementExposureMinRate=");
        stringBuilder.append(elementExposureMinRate);
        stringBuilder.append(", mElementReportPolicy=");
        // name() needs elementReportPolicy to be non-null, which apply guarantees by always
        // setting it.
        stringBuilder.append(elementReportPolicy.name());
        stringBuilder.append(", mElementClickPolicy=");
        stringBuilder.append(elementClickPolicy);
        stringBuilder.append(", mElementExposePolicy=");
        stringBuilder.append(elementExposePolicy);
        stringBuilder.append(", mElementEndExposePolicy=");
        stringBuilder.append(elementEndExposePolicy);
        stringBuilder.append(", mLogger=");
        MultiBridgeAdapter logger = this.logger;
        // Only the logger's class name is printed, or "null" when there is no logger.
        Object obj = (logger != null ? logger.getClass().getName() : "null");
        stringBuilder.append(obj);
        stringBuilder.append(", mElementDetectEnable=");
        // mElementDetectEnable is printed as the constant false, and no field backs it.
        stringBuilder.append(false);
        stringBuilder.append(", mVideoHeartBeatIntervals=");
        return StringFormatter.appendWithSuffix(stringBuilder, this.heartBeatIntervals, '}');
    }
}
