// Stand-in: the Bugly crash SDK's init builder (the crash service is not rebuilt). Holds what
// ObsaTorApp sets before crash.CrashReporter.init.
package crashreport;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import vellevel.CrashCallback;

public final class CrashReportBuilder {
    public final String appId;
    public final String appKey;
    public String serverHost;
    public String uniqueId;
    public String userId;
    public String deviceModel;
    public String buildType;
    public String appChannel;
    public int logLevel = CrashReportDefaults.logLevel;
    public boolean enableUserInfoReport;
    public boolean enableDeviceInfoReport;
    public boolean enableMonitorReport;
    /** Milliseconds; only a positive value replaces the monitor's default. */
    public long cacheDataInterval;
    public List<String> pluginNames;
    /** The monitors to start; the caller removes the one that does not fit its process. */
    public final List<String> monitorList = new ArrayList<>(Arrays.asList("memory_quantile", "sub_memory_quantile"));
    public final Callbacks callbacks = new Callbacks();

    public CrashReportBuilder(String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
    }

    public static final class Callbacks {
        public CrashCallback crashCallback;
        public UploadCallback uploadCallback;

        public void setCrashCallback(CrashCallback callback) {
            crashCallback = callback;
        }

        public void setUploadCallback(UploadCallback callback) {
            uploadCallback = callback;
        }
    }
}
