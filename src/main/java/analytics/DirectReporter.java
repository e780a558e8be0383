/*
 * Sends analytics events straight to BeaconApi as realtime ReportEvent2 objects, either through
 * reportDirectly or by forwarding ReportEvents as a ReportEventListener. Both paths stamp a
 * "sequence" parameter from the current time and a suffix drawn from the shared random field.
 * shouldSample gives each device a fixed yes or no by hashing a device key against a threshold.
 */
package analytics;

import android.content.pm.PackageInfo;
import android.text.TextUtils;

import androidx.core.widget.k;

import app.beacon.BeaconApi;
import alsara.AlsaraManager;
import app.beacon.ReportSampler;

import com.tencent.qqlive.module.videoreport.common.ReportEvent;
import com.renrinex.android.asdk.core.ASDKManager;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.zip.CRC32;

import logging.LogManager;

import app.report2.ReportEvent2;

import app.channel.AppUtils;
import app.channel.SignUtil;

public final class DirectReporter implements app.report.event.ReportEventListener {
    /**
     * Shared by both report paths. nextInt(10000) yields 0 to 9999, so "%05d" always gives five
     * digits with a leading zero; time 1000 and draw 42 give the sequence "100000042".
     */
    public static final Random random = new Random();

    /**
     * Only logs and returns when the static flag k.d is false or ReportSampler.shouldReport
     * rejects the event name; otherwise the event is sent.
     */
    public static void reportDirectly(String eventName, HashMap extraParams) {
        if (!k.d) {
            LogManager.warn("DTReportLog", "reportDirectly only works in host takeover mode, ignore event: ".concat(eventName));
        } else if (!ReportSampler.shouldReport(eventName)) {
            LogManager.debug("DTReportLog", "reportDirectly filtered event: ".concat(eventName));
        } else {
            HashMap allParams = new HashMap();
            HashMap publicParams = DeviceInfoReporter.publicParams;
            // The copy is taken under the map's own lock, so writers that lock publicParams the
            // same way cannot change it mid-copy.
            synchronized (publicParams) {
                allParams.putAll(publicParams);
            }
            // Extra params are put after the public ones, so a duplicate key keeps the extra
            // value; asdk_report_tag and sequence are put last and override both.
            if (extraParams != null) {
                allParams.putAll(extraParams);
            }
            allParams.put("asdk_report_tag", "1");
            long currentTimeMillis = System.currentTimeMillis();
            int nextInt = random.nextInt(10000);
            // Sequence is the current time followed by a zero-padded random suffix.
            allParams.put("sequence", currentTimeMillis + String.format(Locale.getDefault(), "%05d", Integer.valueOf(nextInt)));
            LogManager.debug("DTReportLog", "reportDirectly event: " + eventName + ", params: " + allParams);
            ReportEvent2 reportEvent2 = new ReportEvent2(eventName);
            reportEvent2.realtime = true;
            reportEvent2.params.putAll(allParams);
            BeaconApi.reportAsync(reportEvent2);
        }
    }

    // Stable per-device sampling: the CRC32 of a device key modulo the range is compared with the threshold.
    public static boolean shouldSample(long logPercentage, long range) {
        // Seed order is Alsara36, then the cached Alsara (read from preferences on first use), then
        // a stored random UUID created once and persisted.
        AlsaraManager alsaraManager = AlsaraManager.getInstance();
        String alsara36 = alsaraManager.getAlsara36Cache();
        if (TextUtils.isEmpty(alsara36)) {
            alsaraManager = AlsaraManager.getInstance();
            String cached = alsaraManager.alsaraCache;
            // The preference value is stored in alsaraCache, so later calls that reach this branch
            // reuse it without reading preferences again.
            if (cached == null) {
                alsaraManager.alsaraCache = AppUtils.getPreference(ASDKManager.app, "key_alsara_cache");
                alsara36 = alsaraManager.alsaraCache;
            } else {
                alsara36 = cached;
            }
        }
        if (TextUtils.isEmpty(alsara36)) {
            // Last fallback seed: a UUID saved under asdk_report_sample_seed is reused on later
            // runs, so the sampling result stays the same for the device.
            alsara36 = AppUtils.getPreference(ASDKManager.app, "asdk_report_sample_seed");
            if (TextUtils.isEmpty(alsara36)) {
                PackageInfo packageInfo = SignUtil.packageInfo;
                alsara36 = UUID.randomUUID().toString();
                AppUtils.savePreference(ASDKManager.app, "asdk_report_sample_seed", alsara36);
            }
        }
        if (TextUtils.isEmpty(alsara36)) {
            LogManager.warn("DTReportLog", "real targetKey is empty ");
            return false;
        }
        CRC32 crc32 = new CRC32();
        crc32.update(alsara36.getBytes());
        // With range 100 and logPercentage 10, the remainder falls in 0 to 99 and the method
        // returns true only for 0 to 9, about one device in ten. A range of 0 throws
        // ArithmeticException.
        long value = crc32.getValue() % range;
        LogManager.debug("DTReportLog", "real reportPercentage: " + value + ", logPercentage:" + logPercentage);
        return value < logPercentage;
    }

    @Override
    public final void onReportEvent(ReportEvent reportEvent) {
        String key = reportEvent.getKey();
        ReportEvent2 reportEvent2 = new ReportEvent2(key);
        Map<String, String> params = reportEvent.getParams();
        long currentTimeMillis = System.currentTimeMillis();
        int nextInt = random.nextInt(10000);
        if (params != null) {
            params.put("sequence", currentTimeMillis + String.format(Locale.getDefault(), "%05d", Integer.valueOf(nextInt)));
        }
        reportEvent2.realtime = true;
        Map<String, String> params2 = reportEvent.getParams();
        if (params2 != null) {
            reportEvent2.params.putAll(params2);
        }
        BeaconApi.reportAsync(reportEvent2);
    }
}
