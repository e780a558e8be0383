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

    public String getDeviceId() {
        return deviceId;
    }

    public String getAppVersionMode() {
        return appVersionMode;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    /** The user id, under the name the big-bitmap report reads it by. */
    public String getUserID() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "AppConfig(appId=" + appId + ", appVersion=" + appVersion + ", appVersionMode=" + appVersionMode
                + ", userId=" + userId + ", uniqueId=" + uniqueId + ", deviceModel=" + deviceModel + ")";
    }

    /** The report store's record limit as the crash context gives it (BuglyContext.getMaxRecordCount). */
    public String maxRecordCount = "";

    public SharedPreferences getSharedPreferences() {
        return prefs;
    }

    public void setSharedPreferences(SharedPreferences sharedPreferences) {
        this.prefs = sharedPreferences;
    }

    public SharedPreferences getCommonPreferences() {
        return commonPrefs;
    }

    public void setCommonPreferences(SharedPreferences commonPreferences) {
        this.commonPrefs = commonPreferences;
    }

    /** Keeps the device model; an empty one leaves the model as it was. */
    public void updateDeviceModel(String deviceModel) {
        if (deviceModel != null && deviceModel.length() > 0) {
            setDeviceModel(deviceModel);
        }
    }
}
