package settings;

import android.content.SharedPreferences;

/**
 * The monitor's app and user meta: the ids and versions that reports carry, and the preferences
 * they are kept in.
 */
public class AppConfig {
    public String appId = "";
    public String appKey = "";
    public String appVersion = "";
    public String appVersionMode = "Unknown";
    public String appName = "";
    public String appChannel = "";
    public String deviceId = "";
    public String uniqueId = "";
    public String userId = "";
    public String deviceModel = "";
    public String productId = "";
    public String productVersion = "";
    public String buildNumber = "";
    public String accountId = "";
    public String rdmUuid = "";
    public String sdkVersion = "";
    public String metaValue = "";
    public SharedPreferences prefs;
    public SharedPreferences commonPrefs;

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getAppVersionMode() {
        return appVersionMode;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "AppConfig(appId=" + appId + ", appVersion=" + appVersion + ", appVersionMode=" + appVersionMode
                + ", userId=" + userId + ", uniqueId=" + uniqueId + ", deviceModel=" + deviceModel + ")";
    }
}
