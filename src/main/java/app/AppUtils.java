/*
 * Static helpers for the rest of the program: they read and write view alpha and view flags with
 * fallbacks, estimate grid line size, build JSON report payloads, resolve the application Context,
 * check arguments and parse small values. The report builders work as a chain: buildReportParams
 * fills the event fields and nests the device object from buildResourceInfo, and buildAttributes
 * collects runtime attributes whose keys a caller can filter out. State is shared through static
 * fields: the cached appContext, the alphaSupported flag and the once-looked-up mViewFlags field.
 * Within this class, each of the two flags only ever changes in one direction.
 */
package app;

import android.app.Application;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import androidx.activity.b;
import androidx.compose.foundation.lazy.grid.LazyGridItemInfo;
import androidx.compose.foundation.lazy.grid.LazyGridLayoutInfo;
import androidx.core.os.j_2;
import app.monitor.ActivityTracker;
import app.monitor.AndroidVersionNames;
import app.monitor5.BuglyContext;
import app.monitor.DeviceInfo2;
import app.monitor.ZenneNix;
import vellevel.PatchInfo;
import app.monitor.Utils;
import digest.AppContextProvider;
import common.SharedHelpers;
import settings.AppConfig;
import gestures.ScrollOrientation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import logging.Logger2;
import org.json.JSONObject;
import romsource.RomNameSource;
import util.MiscUtils;

/**
 * The class is abstract, but it also has instance methods for alpha and view flags, so a subclass
 * instance is needed to call them; everything else is static.
 */
public abstract class AppUtils {
    public static final String[] EMPTY_STRINGS = new String[0];

    public static Context appContext;

    /**
     * Holds the single key "stage", which is one of the three keys buildAttributes can filter out.
     */
    public static final String[] defaultKeys = new String[]{"stage"};

    /**
     * The j_2 helper is tried first. A NoSuchMethodError clears the shared alphaSupported flag, so
     * every later call on any instance goes straight to View.getAlpha.
     */
    public float getViewAlpha(View view) {
        if (alphaSupported) {
            try
            {
                return j_2.m(view);
            }
            catch (NoSuchMethodError ex)
            {
                alphaSupported = false;
            }
        }
        return view.getAlpha();
    }

    /**
     * Mirrors getViewAlpha: after one NoSuchMethodError, this and every later write use
     * View.setAlpha.
     */
    public void setViewAlpha(View view, float alpha) {
        if (alphaSupported) {
            try
            {
                j_2.v(view, alpha);
                return;
            }
            catch (NoSuchMethodError ex)
            {
                alphaSupported = false;
            }
        }
        view.setAlpha(alpha);
    }

    public static boolean alphaSupported = true;

    public static boolean viewFlagsFieldFetched;

    public static Field viewFlagsField;

    /**
     * Returns the average main-axis size of one visible line plus the item spacing. For example,
     * two rows whose tallest items are 100 and 120 with spacing 8 give 220/2 + 8 = 118, using
     * integer division. An empty visible list returns 0.
     */
    public static final int averageGridSpacing(LazyGridLayoutInfo layoutInfo) {
        boolean isVertical = layoutInfo.getOrientation() == ScrollOrientation.Vertical;
        List<LazyGridItemInfo> visibleItemsInfo = layoutInfo.getVisibleItemsInfo();
        if (visibleItemsInfo.isEmpty()) {
            return 0;
        }
        int sizeSum = 0;
        int spacesCount = 0;
        int i = 0;
        while (i < visibleItemsInfo.size()) {
            int currentLane;
            LazyGridItemInfo item = (LazyGridItemInfo) layoutInfo.getVisibleItemsInfo().get(i);
            if (isVertical) {
                currentLane = item.getRow();
            } else {
                currentLane = item.getColumn();
            }
            // Items whose lane is -1 are skipped and do not count as a line.
            if (currentLane == -1) {
                i++;
            } else {
                // Consecutive items in the same lane form one line, and the line's size is its
                // largest item. If a lane appears again after a different one, it is counted as a
                // new line.
                int maxSize = 0;
                // the inner scan advances the shared index past the whole lane
                while (i < visibleItemsInfo.size()) {
                    LazyGridItemInfo item2 = (LazyGridItemInfo) layoutInfo.getVisibleItemsInfo().get(i);
                    if ((isVertical ? item2.getRow() : item2.getColumn()) != currentLane) {
                        break;
                    }
                    // packed size: width in the high 32 bits, height in the low 32 bits
                    maxSize = Math.max(maxSize,
                            (int) (isVertical ? visibleItemsInfo.get(i).getSize_YbymL2g() & 0xffffffffL
                                    : visibleItemsInfo.get(i).getSize_YbymL2g() >> 32));
                    i++;
                }
                // spacesCount counts lines rather than gaps, so the division below gives the mean
                // line size.
                sizeSum += maxSize;
                spacesCount++;
            }
        }
        int averageLineWidth = sizeSum / spacesCount;
        return layoutInfo.getMainAxisItemSpacing() + averageLineWidth;
    }

    /**
     * Hashes account id, unique id and the current time, so two calls normally produce different
     * identifiers.
     */
    public static String generateClientIdentify(AppConfig appConfig) {
        return AppContextProvider.hash((appConfig.accountId + appConfig.getUniqueId() + System.currentTimeMillis()).getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /**
     * Missing keys or a null object become empty strings. {"base_type":"a","sub_type":"b"} with
     * padding "_" gives "a_b", and a null object gives just the padding.
     */
    public static String buildTypeKey(JSONObject jObj, String padding) {
        String baseType = jObj != null && jObj.has("base_type") ? jObj.optString("base_type") : "";
        String subType = jObj != null && jObj.has("sub_type") ? jObj.optString("sub_type") : "";

        return baseType + padding + subType;
    }

    /**
     * Returns null when either type is empty or when any step throws. A null context is allowed
     * and yields an empty bundle_id.
     */
    public static JSONObject buildReportParams(Context context, String baseType, String subType, AppConfig appConfig) {
        if (TextUtils.isEmpty(baseType) || TextUtils.isEmpty(subType)) {
            return null;
        }

        try {
            JSONObject jsonData = new JSONObject();

            jsonData.put("product_id", appConfig.productId);
            jsonData.put("app_key", appConfig.appKey);
            long now = System.currentTimeMillis();
            // The same timestamp is stored twice, in seconds (truncated) and in milliseconds, so
            // the two fields always agree.
            jsonData.put("event_time", now / 1000);
            jsonData.put("event_time_in_ms", now);
            jsonData.put("base_type", baseType);
            jsonData.put("sub_type", subType);
            jsonData.put("app_version", appConfig.appVersion);
            jsonData.put("app_version_mode", appConfig.getAppVersionMode());
            jsonData.put("sdk_version", appConfig.sdkVersion);
            jsonData.put("bundle_id", null != context ? context.getPackageName() : "");
            jsonData.put("build_number", appConfig.buildNumber);
            jsonData.put("client_identify", generateClientIdentify(appConfig));
            jsonData.put("platform", "Android");
            // buildResourceInfo returns null if it fails, so this nested value can be null.
            jsonData.put("Resource", buildResourceInfo(appConfig));
            jsonData.put("launch_id", Utils.getLaunchId(context));
            jsonData.put("process_launch_id", Utils.processLaunchId);
            jsonData.put("protocol_version", 1);
            jsonData.put("key_my_pid", android.os.Process.myPid());

            return jsonData;
        } catch (Throwable e) {
            Logger2.INSTANCE.e("Bugly_RDataBuilder", MiscUtils.describe("makeParam fail for ", e));
        }
        return null;
    }

    /**
     * Always returns an object, even after an error, partly filled up to the step that threw. Only
     * stage, rom_name and launch_duration can be filtered out; the other keys are always written.
     */
    public static JSONObject buildAttributes(String[] filterArray) {
        JSONObject attributes = new JSONObject();
        try {
            String key = "stage";
            if (isNotInArray(key, filterArray)) {
                attributes.put(key, ActivityTracker.INSTANCE.getCurrentName());
            }

            attributes.put("toolyrx", PatchInfo.getInstance().currentPatchNum());

            key = "rom_name";
            if (isNotInArray(key, filterArray)) {
                RomNameSource romSource = SharedHelpers.romSource;
                // The ROM name is cached in SharedHelpers.romName and looked up only while it is
                // still null and a ROM source exists. If no provider instance is available it
                // stays null, "" is written, and the lookup is tried again on the next call.
                if (null == SharedHelpers.romName && null != romSource) {
                    BuglyContext appInfoProvider = BuglyContext.peekInstance();
                    SharedHelpers.romName =
                            appInfoProvider != null ?
                                    appInfoProvider.getRomId() :
                                    null;
                }
                String val = null != SharedHelpers.romName ? SharedHelpers.romName : "";
                attributes.put(key, val);
            }

            long launch_duration = 0;
            key = "launch_duration";
            if (isNotInArray(key, filterArray)) {
                // A launch start of 0 means it was never recorded, so the duration stays 0. A
                // negative difference is also written as 0.
                if (ZenneNix.appLaunchElapsed != 0) {
                    launch_duration = SystemClock.elapsedRealtime() - ZenneNix.appLaunchElapsed;
                }
                attributes.put(key, launch_duration >= 0 ? launch_duration : 0);
            }

            attributes.put("app_channel", ZenneNix.meta.appChannel);
        } catch (Throwable e) {
            Logger2.INSTANCE.e("Bugly_RDataBuilder",
                    MiscUtils.describe("makeAttributes fail for ", e));
        }

        return attributes;
    }

    /**
     * filterArray must be non-null; an empty array filters nothing out. TextUtils.equals also
     * matches a null key against a null entry.
     */
    public static boolean isNotInArray(String key, String[] filterArray) {
        if (filterArray.length > 0) {
            for (String str: filterArray) {
                if (TextUtils.equals(key, str)) {
                    return false;
                }
            }
        }
        return true;
    }

    public static JSONObject buildResourceInfo(AppConfig appConfig) {

        try {
            JSONObject resourceInfo = new JSONObject();

            resourceInfo.put("hardware_os", "android");

            String osRelease = DeviceInfo2.INSTANCE.getOsRelease();
            int sdkInt = DeviceInfo2.INSTANCE.getSdkInt();
            resourceInfo.put("os_version", AndroidVersionNames.resolveOsVersion(sdkInt, osRelease));

            // For example, release " 8.0 " at level 26 becomes "Android 8.0,level 26".
            String full_os_version = "Android " + osRelease.trim() + ",level " + sdkInt;
            resourceInfo.put("full_os_version", full_os_version);

            resourceInfo.put("model", appConfig.deviceModel);
            resourceInfo.put("unique_id", appConfig.getUniqueId());
            resourceInfo.put("brand", DeviceInfo2.INSTANCE.getManufacturer());
            resourceInfo.put("account_id", appConfig.accountId);

            return resourceInfo;
        } catch (Throwable e) {
            Logger2.INSTANCE.e("Bugly_RDataBuilder", MiscUtils.describe("makeResource fail for ", e));
        }

        return null;
    }

    /**
     * A null context is ignored and the stored value stays as it was. A non-Application context is
     * replaced by its application context, or kept as-is if that is null.
     */
    public static void setApplicationContext(Context context) {
        if (context == null) {
            return;
        }
        if (context instanceof Application) {
            AppUtils.appContext = context;
            return;
        }
        Context application = context.getApplicationContext();
        AppUtils.appContext = application != null ? application : context;
    }

    /**
     * When nothing is cached, it asks ActivityThread.currentApplication and then
     * AppGlobals.getInitialApplication through reflection, and caches whichever returns first; it
     * may still return null. A cached non-Application context is upgraded to its application
     * context on read.
     */
    public static Context getApplicationContext() {
        if (appContext == null) {
            Application application = null;
            try {
                Method currentApplication = Class.forName("android.app.ActivityThread").getDeclaredMethod("currentApplication");
                currentApplication.setAccessible(true);
                application = (Application) currentApplication.invoke(null);

                Logger2.INSTANCE.i("CrashReport", "fetch currentApplication: " + application);
            } catch (Throwable ex) {
                Logger2.INSTANCE.e("CrashReport", MiscUtils.describe("fetch currentApplication error ", ex));
            }
            // The result is stored even when it is null, so a failed lookup is retried on the next
            // call.
            appContext = application;
            if (application == null) {
                try {
                    Method initialApplication = Class.forName("android.app.AppGlobals").getDeclaredMethod("getInitialApplication");
                    initialApplication.setAccessible(true);
                    application = (Application) initialApplication.invoke(null);
                    Logger2.INSTANCE.i("CrashReport", "fetch getInitialApplication: " + application);
                } catch (Throwable ex) {
                    Logger2.INSTANCE.e("CrashReport", MiscUtils.describe("fetch getInitialApplication error ", ex));
                }
                appContext = application;
            }

        } else {
            if (!(appContext instanceof Application)) {
                Context application = appContext.getApplicationContext();
                if (application == null) {
                    application = appContext;
                }
                if (application != null) {
                    appContext = application;
                }
            }
        }
        return appContext;
    }

    /**
     * Checks only the first length entries, and the exception message names the first null index
     * found.
     */
    public static void checkNotNullElements(int length, Object[] reference) {
        for (int i = 0; i < length; i++) {
            if (reference[i] == null) {
                throw new NullPointerException("at index " + i);
            }
        }
    }

    public static void checkNotNull(String errorMessage, Object reference) {
        if (reference == null) {
            throw new NullPointerException(errorMessage);
        }
    }

    public static final boolean isJellyBeanMr2OrLater() {
        // API level 18 is Android 4.3 and level 26 is Android 8.0.
        return DeviceInfo2.INSTANCE.getSdkInt() >= 18;
    }

    public static final boolean isOreoOrLater() {
        return DeviceInfo2.INSTANCE.getSdkInt() >= 26;
    }

    /**
     * Maps a single power-of-two type from 1 to 512 to its bit position, 0 to 9. For example, 16
     * gives 4. Any other value, including combined bits, throws.
     */
    public static int typeToIndex(int type) {
        switch (type) {
            case 1:
                return 1 - 1;
            case 2:
                return 2 - 1;
            case 4:
                return 3 - 1;
            case 8:
                return 4 - 1;
            case 16:
                return 5 - 1;
            case 32:
                return 6 - 1;
            case 64:
                return 7 - 1;
            case 128:
                return 8 - 1;
            case 256:
                return 9 - 1;
            case 512:
                return 10 - 1;
            default:
                throw new IllegalArgumentException(b.i(type, "type needs to be >= FIRST and <= LAST, type="));
        }
    }

    /**
     * True for every value outside 0..3.
     */
    public static boolean isUnsupportedMode(int flags) {
        return flags != 0 && flags != 1 && flags != 2 && flags != 3;
    }

    /**
     * The first segment (the media type) is skipped, and the first later segment with exactly
     * "charset=value" wins. For "text/html; charset=ISO-8859-1" it returns "ISO-8859-1". The
     * header name and the parameter name are matched case-sensitively, and the default is "utf-8".
     */
    public static String getCharset(Map responseHeaders) {
        String charset = "utf-8";
        String contentType = (String) responseHeaders.get("Content-Type");
        if (contentType != null) {
            String[] split = contentType.split(";");

            for (int i = 1; i < split.length; ++i) {
                String[] pair = split[i].trim().split("=");
                if (pair.length == 2 && pair[0].equals("charset")) {
                    charset = pair[1];
                    break;
                }
            }
        }
        return charset;
    }

    public void setViewFlags(View view, int flags) {
        // The lookup runs once. The fetched flag is set even when the field is missing, so a
        // failure is not retried and later calls do nothing.
        if (!viewFlagsFieldFetched) {
            try {
                viewFlagsField = View.class.getDeclaredField("mViewFlags");
                viewFlagsField.setAccessible(true);
            } catch (NoSuchFieldException e) {
                Log.i("ViewUtilsApi19", "fetchViewFlagsField: ");
            }

            viewFlagsFieldFetched = true;
        }

        if (viewFlagsField != null) {
            try {
                int currentFlags = viewFlagsField.getInt(view);
                // & -13 clears the bits worth 4 and 8, and then flags is ORed in without masking.
                // For example, current 14 with flags 4 gives (14 & ~12) | 4 = 6.
                viewFlagsField.setInt(view, currentFlags & -13 | flags);
            } catch (IllegalAccessException e) {
                // Do nothing
            }
        }
    }
}
