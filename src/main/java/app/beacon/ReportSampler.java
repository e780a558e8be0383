/*
 * Decides, per event code, whether a record stays in an upload batch. refreshConfig loads
 * preference-driven settings into static fields at class load and again on reload. Each refresh
 * sets needReport and sampleEnabled from DirectReporter.shouldSample: needReport chooses between
 * reporting broadly and keeping only the reportKeys whitelist, and sampleEnabled decides whether
 * codes listed in sampleKeys are kept. shouldReport reads these fields under the same class lock
 * that refreshConfig holds, and in debug builds it keeps everything.
 */
package app.beacon;

import android.text.TextUtils;

import com.renrinex.android.asdk.core.ASDKManager;
import com.renrinex.android.asdk.core.log.LoggerFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import analytics.DirectReporter;
import app.channel.AppUtils;
import logging.LogManager;
import logging.Logger2;

public abstract class ReportSampler {

    public static boolean needReport;

    public static final Logger2 LOG = LoggerFactory.getLogger("BeaconHttpAdapterLog");

    public static final Long defaultSampleMin = 100L;

    /**
     * Equals defaultSampleMin, 100. Only sampleMin can be overridden, through
     * logReportSampleBeacon.
     */
    public static final Long defaultSampleMax = defaultSampleMin;

    public static String needReportKey = "first_open";

    public static String sampleEvents = "AppAdRequest";

    public static final ArrayList reportKeys = new ArrayList();

    public static final ArrayList sampleKeys = new ArrayList();

    public static double sampleRate = 1.0;

    public static boolean sampleEnabled = false;

    static {
        refreshConfig();
    }

    public static synchronized void refreshConfig() {
        long sampleMin = defaultSampleMin;
        long sampleMax = defaultSampleMax;

        Random random = DirectReporter.random;
        if (ASDKManager.isDebug()) {
            needReport = true;
        } else {
            String needReportBeacon = AppUtils.getPreference(ASDKManager.app, "logReportSampleBeacon");

            LogManager.log("DTReportLog", "needReport key logReportSampleBeacon, config:" + needReportBeacon);
            try {
                if (!TextUtils.isEmpty(needReportBeacon)) {
                    // A non-numeric preference is logged and leaves sampleMin at 100.
                    sampleMin = Long.parseLong(needReportBeacon);
                }
            } catch (Exception e) {
                LogManager.logger.warn(e.getMessage(), e);
            }
            needReport = DirectReporter.shouldSample(sampleMin, sampleMax);
        }

        String needReportKeyConfig = AppUtils.getPreference(ASDKManager.app, "needReportKey");
        if (!TextUtils.isEmpty(needReportKeyConfig)) {
            needReportKey = needReportKeyConfig;
        }
        reportKeys.clear();
        // Keys are separated by semicolons, so the default first_open gives a one-item list.
        Collections.addAll(reportKeys, needReportKey.split(";"));

        String needSampleKeys = AppUtils.getPreference(ASDKManager.app, "reportSampleEvents");
        if (!TextUtils.isEmpty(needSampleKeys)) {
            sampleEvents = needSampleKeys;
        }
        sampleKeys.clear();
        Collections.addAll(sampleKeys, sampleEvents.split(";"));

        String sampleRateConfig = AppUtils.getPreference(ASDKManager.app, "reportSampleRate");
        if (!TextUtils.isEmpty(sampleRateConfig)) {
            try {
                sampleRate = Double.parseDouble(sampleRateConfig);
            } catch (NumberFormatException ignored) {
            }
        }
        // sampleRate is scaled to parts of 10000: the default 1.0 becomes 10000 of 10000, and 0.25
        // becomes 2500. The cast truncates, so 0.00005 becomes 0.
        sampleEnabled = DirectReporter.shouldSample((long) (sampleRate * 10000), 10000L);

        LOG.debug(("needReportBeacon:" + needReport + ", needReportKey:" + reportKeys.toString() + ", needSampleKeys:" + sampleKeys.toString() + ", needReportSampleEvent:" + sampleEnabled));
    }

    /**
     * Outside debug, when needReport is true, a code is kept unless it is in sampleKeys while
     * sampleEnabled is false. When needReport is false, only codes in reportKeys or starting with
     * first_open are kept. For example, with needReport true and sampleEnabled false, AppAdRequest
     * is dropped and any other code is kept.
     */
    public static synchronized boolean shouldReport(String eventCode) {
        if (ASDKManager.isDebug()) {
            return true;
        }
        if (needReport) {
            return sampleEnabled || !sampleKeys.contains(eventCode);
        } else {
            return reportKeys.contains(eventCode) || (!TextUtils.isEmpty(eventCode) && eventCode.startsWith("first_open"));
        }
    }


    public static synchronized void reload() {
        refreshConfig();
    }
}
