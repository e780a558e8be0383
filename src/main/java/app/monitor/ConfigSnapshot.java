/*
 * Holds twelve untyped slots that different readers reinterpret: buildAppInfo and buildSessionInfo
 * turn them into ReportInfo and SessionInfo, toMetricSet into a MetricSet, and toJson into a flat
 * JSON object. Each reader casts the slots it uses, so the slots must first be filled with
 * matching types, such as strings from fillFromJson or copyFrom for toJson, or metric objects from
 * the kind-3 constructor and setFloatValues for toMetricSet. A slot of another type makes the cast
 * throw ClassCastException, which only toJson catches.
 */
package app.monitor;

import java.util.List;

import org.json.JSONObject;

import report.AppInfo;
import report.ConfigValue;
import report.DeviceInfo2;
import report.OsInfo;
import report.ReportFiles;
import report.ReportInfo;
import report.SessionDevice;
import report.SessionEvents;
import report.SessionInfo;
import report.SessionUser;
import metric.BoundedList;
import metric.FloatRange;
import metric.FloatValue;
import metric.IntValue;
import metric.MetricSet;
import util.StringUtils;
import logging.Logger2;

public final class ConfigSnapshot {
    /**
     * Collects a label for each null required slot (sdkVersion, md5Code, deviceId, processId,
     * appVersionMode, userUin) and throws if any label was added. The labels are fixed text, so
     * with md5Code and userUin null the message is "Missing required properties: gmpAppId
     * displayVersion".
     */
    public ReportInfo buildAppInfo() {
        String missing = "";
        if (this.sdkVersion == null) {
            missing = " sdkVersion";
        }
        if (this.md5Code == null) {
            missing = missing.concat(" gmpAppId");
        }
        if (this.deviceId == null) {
            missing = StringUtils.concat(missing, " platform");
        }
        if (this.processId == null) {
            missing = StringUtils.concat(missing, " installationUuid");
        }
        if (this.appVersionMode == null) {
            missing = StringUtils.concat(missing, " buildVersion");
        }
        if (this.userUin == null) {
            missing = StringUtils.concat(missing, " displayVersion");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        // Non-null slots must match these casts, with deviceId as an Integer; optional slots may
        // stay null.
        return new ReportInfo(
                (String) this.sdkVersion,
                (String) this.md5Code,
                (Integer) this.deviceId,
                (String) this.processId,
                (String) this.appKey,
                (String) this.version,
                (String) this.sdkVer,
                (String) this.appVersionMode,
                (String) this.userUin,
                (DeviceInfo2) this.device,
                (OsInfo) this.os,
                (ReportFiles) this.manufacturer
        );
    }

    public Object sdkVersion;
    public Object md5Code;
    public Object processId;
    public Object appKey;
    public Object version;
    public Object sdkVer;
    public Object appVersionMode;
    public Object userUin;
    public Object deviceId;
    public Object device;
    public Object os;
    public Object manufacturer;

    /**
     * Kind 3 fills every slot for toMetricSet with four BoundedList(15), four FloatValue(0) and
     * four IntValue(0) objects; any other kind sets only sdkVersion and md5Code and leaves the
     * other ten slots null.
     */
    public ConfigSnapshot(int kind) {
        switch (kind) {
            case 3:
                this.sdkVersion = new BoundedList(15);
                this.md5Code = new BoundedList(15);
                this.processId = new BoundedList(15);
                this.appKey = new BoundedList(15);

                this.version = new FloatValue(0.0f);
                this.sdkVer = new FloatValue(0.0f);
                this.appVersionMode = new FloatValue(0.0f);
                this.userUin = new FloatValue(0.0f);

                this.deviceId = new IntValue(0);
                this.device = new IntValue(0);
                this.os = new IntValue(0);
                this.manufacturer = new IntValue(0);
                break;

            default:
                // 默认初始化，使用空字符串
                this.sdkVersion = "";
                this.md5Code = "";
                break;
        }
    }

    /**
     * Casts each source slot to String; a null copies as null, but a non-string throws after the
     * earlier slots have already been overwritten.
     */
    public void copyFrom(ConfigSnapshot build) {
        this.sdkVersion = (String) build.sdkVersion;
        this.md5Code = (String) build.md5Code;
        this.processId = (String) build.processId;
        this.appKey = (String) build.appKey;
        this.version = (String) build.version;
        this.sdkVer = (String) build.sdkVer;
        this.appVersionMode = (String) build.appVersionMode;
        this.userUin = (String) build.userUin;
        this.deviceId = (String) build.deviceId;
        this.device = (String) build.device;
        this.os = (String) build.os;
        this.manufacturer = (String) build.manufacturer;
    }

    /**
     * Replaces version, sdkVer, appVersionMode and userUin with new FloatValue(num) objects; the
     * other eight slots are untouched.
     */
    public void setFloatValues(float num) {
        this.version = new FloatValue(num);
        this.sdkVer = new FloatValue(num);
        this.appVersionMode = new FloatValue(num);
        this.userUin = new FloatValue(num);
    }

    /**
     * sdkVersion is never written, and org.json drops a key whose value is null. After kind-3
     * construction processId is a BoundedList, so the first cast throws, the error is logged and
     * an empty object is returned.
     */
    public JSONObject toJson() {
        JSONObject jo = null;
        try {
            jo = new JSONObject();
            jo.put("pid", (String) this.processId);
            jo.put("app_key", (String) this.appKey);
            jo.put("version", (String) this.version);
            jo.put("sdk_ver", (String) this.sdkVer);
            jo.put("uin", (String) this.userUin);
            jo.put("deviceid", (String) this.deviceId);
            jo.put("os", (String) this.os);
            jo.put("manu", (String) this.manufacturer);
            jo.put("device", (String) this.device);
            jo.put("app_version_mode", (String) this.appVersionMode);
            jo.put("md5code", (String) this.md5Code);
        } catch (Throwable e){
            Logger2.INSTANCE.error("VelleVel_config", e);
        }
        return jo;
    }

    /**
     * Same check over a different required set. For example, with only appKey and manufacturer
     * null the message is "Missing required properties: startedAt generatorType".
     */
    public SessionInfo buildSessionInfo() {
        String missing = "";
        if (this.sdkVersion == null) {
            missing = " generator";
        }
        if (this.md5Code == null) {
            missing = missing.concat(" identifier");
        }
        if (this.appKey == null) {
            missing = StringUtils.concat(missing, " startedAt");
        }
        if (this.sdkVer == null) {
            missing = StringUtils.concat(missing, " crashed");
        }
        if (this.appVersionMode == null) {
            missing = StringUtils.concat(missing, " app");
        }
        if (this.manufacturer == null) {
            missing = StringUtils.concat(missing, " generatorType");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        // appKey and version must be Long, sdkVer Boolean and manufacturer Integer, so slots that
        // are all non-null strings pass the check but fail at the appKey cast.
        return new SessionInfo(
                (String) this.sdkVersion,
                (String) this.md5Code,
                (String) this.processId,
                (Long) this.appKey,
                (Long) this.version,
                (Boolean) this.sdkVer,
                (AppInfo) this.appVersionMode,
                (SessionUser) this.userUin,
                (SessionDevice) this.deviceId,
                (SessionEvents) this.device,
                (List) this.os,
                (Integer) this.manufacturer
        );
    }

    /**
     * Assigns the slots in field order, four per group, to the ConfigValue, FloatRange and
     * IntValue fields; the objects are shared with this snapshot, not copied.
     */
    public MetricSet toMetricSet() {
        MetricSet f = new MetricSet(0);
        f.firstValue = (ConfigValue) this.sdkVersion;
        f.secondValue = (ConfigValue) this.md5Code;
        f.thirdValue = (ConfigValue) this.processId;
        f.fourthValue = (ConfigValue) this.appKey;
        f.firstRange = (FloatRange) this.version;
        f.secondRange = (FloatRange) this.sdkVer;
        f.thirdRange = (FloatRange) this.appVersionMode;
        f.fourthRange = (FloatRange) this.userUin;
        f.firstIntValue = (IntValue) this.deviceId;
        f.secondIntValue = (IntValue) this.device;
        f.thirdIntValue = (IntValue) this.os;
        f.fourthIntValue = (IntValue) this.manufacturer;
        return f;
    }

    /**
     * optString yields "" for an absent key, so all eleven read slots become non-null strings;
     * sdkVersion keeps its previous value.
     */
    public void fillFromJson(JSONObject jo) {
        this.processId = jo.optString("pid");
        this.appKey = jo.optString("app_key");
        this.version = jo.optString("version");
        this.userUin = jo.optString("uin");
        this.deviceId = jo.optString("deviceid");
        this.version = jo.optString("version");
        this.sdkVer = jo.optString("sdk_ver");
        this.os = jo.optString("os");
        this.manufacturer = jo.optString("manu");
        this.device = jo.optString("device");
        this.appVersionMode = jo.optString("app_version_mode");
        this.md5Code = jo.optString("md5code");
    }

    /**
     * Leaves all twelve slots null, so either build method reports all six of its required
     * properties as missing.
     */
    public ConfigSnapshot() {
    }
}
