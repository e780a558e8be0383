// Stand-in for the Bugly SDK's native crash handler (the crash service is not served): it keeps the
// values the app hands to the native side; no native handler is installed.
package com.tencent.bugly.crashreport.crash.jni;

public class NativeCrashHandler {
    private static NativeCrashHandler instance;

    public boolean appForeground;
    public String deviceId;
    public String userId;
    public String appBuildNum;
    public String deviceModel;
    public String appChannel;
    public String hotPatchNum;
    public String stage;

    public static synchronized NativeCrashHandler getInstance() {
        if (instance == null) {
            instance = new NativeCrashHandler();
        }
        return instance;
    }

    /**
     * The one handler, made with the crash module's pieces on first call (kept as given; no native
     * handler is installed).
     */
    public static synchronized NativeCrashHandler getInstance(android.content.Context context, Object buglyContext,
            Object store, Object config, Object serviceConfig, boolean enableNative, String dumpDir) {
        NativeCrashHandler handler = getInstance();
        handler.nativeEnabled = enableNative;
        handler.dumpDir = dumpDir;
        return handler;
    }

    public boolean nativeEnabled;
    public String dumpDir;

    public void setNativeIsAppForeground(boolean foreground) {
        appForeground = foreground;
    }

    public void setNativeDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setNativeUserId(String userId) {
        this.userId = userId;
    }

    public void setNativeAppBuildNum(String buildNum) {
        appBuildNum = buildNum;
    }

    public void setNativeDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setNativeAppChannel(String appChannel) {
        this.appChannel = appChannel;
    }

    public void setAppHotPatchNum(String hotPatchNum) {
        this.hotPatchNum = hotPatchNum;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }
}
