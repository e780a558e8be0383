/*
 * Static helpers for theme color lookup, sRGB color math, network and process checks, one-time
 * launch setup, report attributes, polygon length measurement and index/range argument checks. The
 * setup and report paths share static state: initLaunchTrace reads and fills ConfigHolder and its
 * AppConfig, and calls initSharedPreferences to open the preference files that AppConfig later
 * reads. attachOperationLogs and collectCustomDataForReport each make sure an ExitReport's params
 * hold an "Attributes" object, then add operation logs or custom data to it. The color, geometry
 * and check helpers use only their arguments, apart from the thread-local scratch array in
 * isDarkColor.
 */
package vellevel.util;

import oz.AppVersionHelper;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.widget.m3_2;
import androidx.appcompat.widget.o3_2;
import androidx.collection.MutableFloatList;
import androidx.core.os.j_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.graphics.shapes.AngleMeasurer;
import androidx.graphics.shapes.Feature$Corner;
import androidx.work.impl.t_2;

import process.IdGenerator;

import com.tencent.mars.xlog.Log;
import com.tencent.rmonitor.common.logger.NativeLogger;

import app.monitor.AppUtils;
import app.monitor.BatteryConfig;
import app.monitor.ConfigManager;
import app.monitor.CustomParams;
import app.monitor.DeviceInfo2;
import app.monitor.ActivityTracker;
import app.monitor.PrefsProvider;
import app.monitor.Utils;

import app.dispatch2.HexDigits;
import upload.ReportUploader;
import app.push.MultiAdapter;

import appinfo.AppInfo;
import bounds.IntBounds;
import bridge.Bridge;
import bridge.BridgeImpl;
import kotlin.jvm.functions.Function1;
import collect.ListBuffer;
import settings.AppConfig;
import config.ConfigHolder;
import custom.CustomData;

import theme.WindowExtensionsLoader;

import kotlin.collections.CollectionsKt;
import fo.n_2;
import kotlin.Pair;

import geometry.FloatBounds;

import java.util.concurrent.ConcurrentHashMap;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import logging.Logger2;
import config.MetricSettings;
import oplog.OperationLogStore;
import oplog.OperationLogs;
import plugin.PluginRegistry;
import registry.PluginList;
import report.ExitReport;
import res.Log2;
import shape.CubicCurve;
import shape.FeatureProgress;
import shape.MeasuredShape;
import shape.ShapeFeature;
import shape.ShapePolygon;
import state.KeyState;
import strings.StringUtils;
import text.Exceptions;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class RangeChecks {
    /**
     * Falls back to defaultColor only when the attribute does not resolve in the context's theme.
     */
    public static int getThemeColorOrDefault(Context context, int attr, int defaultColor) {
        Integer themeColor = resolveThemeColor(context, attr);
        return themeColor != null ? themeColor.intValue() : defaultColor;
    }

    /**
     * Returns null when the theme has no value for attr. Otherwise the TypedValue is turned into a
     * color by resolveTypedValueColor.
     */
    public static Integer resolveThemeColor(Context context, int attr) {
        TypedValue typedValue = WindowExtensionsLoader.resolveAttribute(attr, context.getTheme());
        if (typedValue != null) {
            return Integer.valueOf(resolveTypedValueColor(context, typedValue));
        }
        return null;
    }

    /**
     * A nonzero resourceId means the attribute points at a color resource, which is loaded through
     * the context. Otherwise the attribute held an inline color in data.
     */
    public static int resolveTypedValueColor(Context context, TypedValue typedValue) {
        int resourceId = typedValue.resourceId;
        return resourceId != 0 ? context.getColor(resourceId) : typedValue.data;
    }

    /**
     * A resource reference is loaded as a full state list, and an inline color is wrapped as a
     * single-color list. An inline value of 0 is treated the same as an unresolved attribute and
     * gives null.
     */
    public static ColorStateList resolveThemeColorStateList(Context context, int attr) {
        TypedValue typedValue = WindowExtensionsLoader.resolveAttribute(attr, context.getTheme());
        if (typedValue != null) {
            int resourceId = typedValue.resourceId;
            if (resourceId != 0) {
                return Log2.getColorStateList(context, resourceId);
            }
            int data = typedValue.data;
            if (data != 0) {
                return ColorStateList.valueOf(data);
            }
        }
        return null;
    }

    public static String getCallerMethodLocation() {
        StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];
        return ".(" + stackTraceElement.getFileName() + ":" + stackTraceElement.getLineNumber() + ") " + stackTraceElement.getMethodName() + "()";
    }

    public static String getCallerFileLocation() {
        // Same lookup as getCallerMethodLocation but without the method name, for example
        // ".(Foo.java:42)".
        StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];
        return ".(" + stackTraceElement.getFileName() + ":" + stackTraceElement.getLineNumber() + ")";
    }

    public static String getResourceEntryName2(Context context, int id) {
        try {
            // An id of -1 gives "UNKNOWN" without any lookup. An id the resources cannot name
            // throws, and the catch returns a fallback string built by a helper from the id and
            // "?".
            return id != -1 ? context.getResources().getResourceEntryName(id) : "UNKNOWN";
        } catch (Exception ignored) {
            return androidx.activity.b.i(id, "?");
        }
    }

    public static String getViewResourceName(View view) {
        try {
            // Views without an id, or whose id is not a named resource, make the lookup throw, so
            // they report "UNKNOWN".
            return view.getContext().getResources().getResourceEntryName(view.getId());
        } catch (Exception ignored) {
            return "UNKNOWN";
        }
    }

    /**
     * Reduces the active network to "none", "wifi", "mobile" or "unknown". When includeSsid is
     * set, Wi-Fi becomes "wifi-" followed by the SSID, or just "wifi-" if the SSID cannot be read.
     */
    public static String getNetworkTypeName(Context context, boolean includeSsid) {
        String type;
        String result;
        if (!isNetworkConnected(context)) {
            type = "none";
        } else {
            ConnectivityManager connectivityManager = null;
            try {
                connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
            } catch (Exception ignored) {
            }
            NetworkInfo activeNetworkInfo;
            // Network type 1 is ConnectivityManager.TYPE_WIFI. Any other type, or a missing
            // manager or active network, falls through to the mobile subtype classification.
            if (connectivityManager == null || (activeNetworkInfo = connectivityManager.getActiveNetworkInfo()) == null || activeNetworkInfo.getType() != 1) {
                NetworkInfo networkInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
                // Subtypes are TelephonyManager network-type codes: 13 (LTE) maps to 4G, and the
                // listed older codes map to 2G or 3G. A missing network gives subtype 0, which
                // lands in "unknown".
                switch (networkInfo != null ? networkInfo.getSubtype() : 0) {
                    case 1:
                    case 2:
                    case 4:
                    case 7:
                    case 11:
                        type = "2G";
                        break;
                    case 3:
                    case 5:
                    case 6:
                    case 8:
                    case 9:
                    case 10:
                    case 12:
                    case 14:
                    case 15:
                        type = "3G";
                        break;
                    case 13:
                        type = "4G";
                        break;
                    default:
                        type = "unknown";
                        break;
                }
            } else {
                type = "wifi";
            }
        }
        // The generation label is used only for grouping: 2G, 3G and 4G all collapse to "mobile",
        // while "none" and "unknown" are returned as they are.
        switch (type) {
            case "2G":
            case "3G":
            case "4G":
                result = "mobile";
                break;
            case "wifi":
                if (!includeSsid) {
                    result = "wifi";
                    break;
                }
                StringBuilder builder = new StringBuilder("wifi-");
                String ssid = "";
                // Reading the connection info can throw, for example without Wi-Fi permission.
                // That failure is swallowed and the SSID stays empty.
                try {
                    WifiInfo connectionInfo = ((WifiManager) context.getSystemService("wifi")).getConnectionInfo();
                    if (connectionInfo != null) {
                        ssid = connectionInfo.getSSID();
                    }
                } catch (Throwable ignored) {
                }
                builder.append(ssid);
                result = builder.toString();
                break;
            default:
                return type;
        }
        return result;
    }

    /**
     * Runs its setup at most once per initialized flag. The flag is set at the end even when there
     * is no application instance, so a call made before the application is stored does nothing and
     * also blocks later calls.
     */
    public static void initLaunchTrace() {
        if (ConfigHolder.initialized.get()) {
            return;
        }
        Application application = ConfigHolder.appInstance;
        if (application != null) {
            String launchId = Utils.launchId;
            boolean isMainProcess = IdGenerator.isMainProcess(application);
            // Only the main process writes the launch id to preferences. commit() writes
            // synchronously, so the value is stored before the log line that follows.
            if (isMainProcess) {
                try {
                    PrefsProvider.getInstance().getPrefs(application).edit().putString("vellevel_trace_id", launchId).commit();
                } catch (Throwable t) {
                    String[] messages = new String[2];
                    messages[0] = "VelleVel_trace";
                    Logger2 logger = Logger2.INSTANCE;
                    messages[1] = "updateLaunchIdCache, e: " + t.getMessage();
                    logger.e(messages);
                }
            }
            Logger2.INSTANCE.i("VelleVel_trace", "updateLaunchIdCache, launchId: " + launchId + ", isMainProcess: " + isMainProcess);
            AppConfig appConfig = ConfigHolder.appConfig;
            // Existing values win. appVersion and rdmUuid are derived only while they are empty
            // strings.
            if (appConfig.appVersion.length() == 0) {
                appConfig.appVersion = AppVersionHelper.getAppVersion(application.getApplicationContext());
            }
            if (appConfig.rdmUuid.length() == 0) {
                Context applicationContext = application.getApplicationContext();
                // The build number is parsed from manifest metadata only while no default version
                // is cached. It replaces the default only when it is non-empty, so rdmUuid can
                // stay empty.
                if (TextUtils.isEmpty(AppVersionHelper.defaultVersion)) {
                    AppVersionHelper.parseMetaData(applicationContext);
                    if (!TextUtils.isEmpty(AppVersionHelper.metaBuildNumber)) {
                        AppVersionHelper.defaultVersion = AppVersionHelper.metaBuildNumber;
                    }
                }
                appConfig.rdmUuid = AppVersionHelper.defaultVersion;
            }
            com.bumptech.glide.e_2.f_3 = application;
            BridgeImpl bridgeImpl = new BridgeImpl(1);
            // Locked on the Bridge class so other code that synchronizes on it sees the new
            // instance published as a whole.
            synchronized (Bridge.class) {
                t_2.e = bridgeImpl;
            }
            // Must run before anything reads appConfig.prefs or commonPrefs, which
            // initSharedPreferences assigns.
            initSharedPreferences();
            AppInfo appInfo = null;
            // A factory failure leaves ConfigHolder.appInfo null rather than aborting the rest of
            // the setup.
            try {
                appInfo = AppInfo.FACTORY.create(application);
            } catch (Throwable ignored) {
            }
            ConfigHolder.appInfo = appInfo;
            appConfig = ConfigHolder.appConfig;
            String paramsJson = "";
            // Each put can throw JSONException. Any failure leaves paramsJson as the empty string,
            // which the next block's parse then rejects.
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("uin", appConfig.userId);
                jsonObject.put("rdmuuid", appConfig.rdmUuid);
                jsonObject.put("app_key", appConfig.appKey);
                jsonObject.put("p_id", appConfig.productId);
                jsonObject.put("version", appConfig.appVersion);
                jsonObject.put("deviceid", appConfig.getDeviceId());
                jsonObject.put("sdk_ver", appConfig.sdkVersion);
                jsonObject.put("os", DeviceInfo2.INSTANCE.getOsRelease());
                jsonObject.put("manu", DeviceInfo2.INSTANCE.getManufacturer());
                jsonObject.put("device", com.bumptech.glide.f.l(appConfig.deviceModel));
                jsonObject.put("api_ver", "1");
                jsonObject.put("plugin_ver", "1");
                jsonObject.put("abfactor", "0");
                jsonObject.put("app_version_mode", appConfig.getAppVersionMode());
                paramsJson = jsonObject.toString();
            } catch (Throwable ignored) {
            }
            try {
                new JSONObject(paramsJson);
            } catch (Throwable ignored) {
                new JSONObject();
            }
            ConfigHolder.processName = IdGenerator.getProcessName(application);
            Logger2 logger = Logger2.INSTANCE;
            NativeLogger.initLogLevel(Logger2.logLevel);
            appConfig.setDeviceModel(DeviceInfo2.INSTANCE.getModel());
            // The version mode is cached in the common-values preferences only when it is
            // non-empty. apply() writes it asynchronously.
            if (appConfig.appVersionMode.length() > 0) {
                Context appContext = app.AppUtils.getApplicationContext();
                SharedPreferences commonPreferences = appContext != null ? PrefsProvider.getInstance().getSharedPreferences(appContext, "BUGLY_COMMON_VALUES", true) : null;
                if (commonPreferences != null) {
                    SharedPreferences.Editor editor = commonPreferences.edit();
                    SharedPreferences.Editor putString = editor != null ? editor.putString("app_version_mode", appConfig.appVersionMode) : null;
                    if (putString != null) {
                        putString.apply();
                    }
                }
                logger.d("VelleVel_meta", "cache app_version_mode: " + appConfig.appVersionMode);
            }
        }
        ConfigHolder.initialized.compareAndSet(false, true);
    }

    /**
     * Double-checked lazy setup. The unlocked null check skips the lock once preferences exist,
     * and the re-check under the lock stops two threads from both creating the editor wrapper.
     */
    public static void initSharedPreferences() {
        if (ConfigHolder.sharedPreferences != null) {
            return;
        }
        synchronized (RangeChecks.class) {
            try {
                if (ConfigHolder.sharedPreferences == null) {
                    SharedPreferences sharedPreferences = PrefsProvider.getInstance().getSharedPreferences(ConfigHolder.appInstance, "VelleVel_SP", false);
                    ConfigHolder.sharedPreferences = sharedPreferences;
                    // The editor wrapper is created even when the preferences came back null. In
                    // that case it wraps a null editor.
                    ConfigHolder.preferenceEditor = new MultiAdapter(sharedPreferences != null ? sharedPreferences.edit() : null);
                    AppConfig appConfig = ConfigHolder.appConfig;
                    appConfig.prefs = ConfigHolder.sharedPreferences;
                    appConfig.commonPrefs = PrefsProvider.getInstance().getSharedPreferences(ConfigHolder.appInstance, "BUGLY_COMMON_VALUES", false);
                }
            } catch (Throwable t) {
                Logger2 logger = Logger2.INSTANCE;
                logger.exception("VelleVel_BaseInfo", t);
                // Clearing the field on failure lets a later call try the whole setup again.
                ConfigHolder.sharedPreferences = null;
            }
        }
    }

    public static void updateAuthorizeUrl() {
        // Uses the current baseUrl and productId, so it must be called again after either one
        // changes. Product id 7 gives a URL ending in "/entrance/7/authorize/".
        UrlConfig urlConfig = ConfigHolder.urlConfig;
        String url = urlConfig.baseUrl + "/entrance/" + ConfigHolder.appConfig.productId + "/authorize/";
        urlConfig.authorizeUrl = url;
    }

    // True when the Y (luminance) component of the color's XYZ value is above 50.
    public static boolean isDarkColor(int color) {
        // A color of 0 returns false without any math. Other colors are converted to linear sRGB
        // and then to XYZ, which is stored in a per-thread scratch array. White gives Y = 100, so
        // 1.0 > 0.5 and the result is true. Mid grey (128) gives Y ≈ 21.6, so the result is false.
        if (color != 0) {
            ThreadLocal threadLocal = androidx.core.graphics.b.a;
            double[] xyz = (double[]) threadLocal.get();
            if (xyz == null) {
                xyz = new double[3];
                threadLocal.set(xyz);
            }
            int red = Color.red(color);
            int green = Color.green(color);
            int blue = Color.blue(color);
            if (xyz.length != 3) {
                throw new IllegalArgumentException("outXyz must have a length of 3.");
            }
            double linearRed = red / 255.0d;
            // The standard sRGB transfer function: values below 0.04045 are on the linear segment,
            // and the rest use the 2.4 power curve.
            if (linearRed < 0.04045d) {
                linearRed /= 12.92d;
            } else {
                linearRed = Math.pow((linearRed + 0.055d) / 1.055d, 2.4d);
            }
            double linearGreen = green / 255.0d;
            if (linearGreen < 0.04045d) {
                linearGreen /= 12.92d;
            } else {
                linearGreen = Math.pow((linearGreen + 0.055d) / 1.055d, 2.4d);
            }
            double linearBlue = blue / 255.0d;
            if (linearBlue < 0.04045d) {
                linearBlue /= 12.92d;
            } else {
                linearBlue = Math.pow((linearBlue + 0.055d) / 1.055d, 2.4d);
            }
            // X and Z are filled into the array but never read. Only Y decides the result.
            xyz[0] = ((0.1805d * linearBlue) + ((0.3576d * linearGreen) + (0.4124d * linearRed))) * 100.0d;
            xyz[1] = ((0.0722d * linearBlue) + ((0.7152d * linearGreen) + (0.2126d * linearRed))) * 100.0d;
            xyz[2] = ((linearBlue * 0.9505d) + ((linearGreen * 0.1192d) + (linearRed * 0.0193d))) * 100.0d;
            if (xyz[1] / 100.0d > 0.5d) {
                return true;
            }
        }
        return false;
    }

    /**
     * The current process counts as the main process when its name equals the package name. A null
     * context, an empty package name or an empty process name all give false.
     */
    public static boolean isMainProcess(Context context) {
        if (context == null) {
            try {
                // Logging goes through a native-backed logger. UnsatisfiedLinkError is caught so
                // the check still works before its library is loaded.
                Log.i("LorvaVelProcess", "return isMainProcess false because context is null");
            } catch (UnsatisfiedLinkError ignored) {
            }
            return false;
        }
        String packageName = context.getPackageName();
        if (Exceptions.isEmpty(packageName)) {
            return false;
        }
        String processName = j_2.l(context);
        boolean isMain = !Exceptions.isEmpty(processName) && processName.equals(packageName);
        try {
            Log.i("LorvaVelProcess", "isMainProcess: " + isMain + ", pkgName: " + packageName + ", procName: " + processName);
        } catch (UnsatisfiedLinkError ignored) {
        }
        return isMain;
    }

    /**
     * True when the active network is connected, or when it is both available and
     * connected-or-connecting. No active network, or any exception such as a missing service,
     * gives false.
     */
    public static boolean isNetworkConnected(Context context) {
        try {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
            if (activeNetworkInfo == null) {
                return false;
            }
            if (!activeNetworkInfo.isConnected()) {
                if (!activeNetworkInfo.isAvailable()) {
                    return false;
                }
                if (!activeNetworkInfo.isConnectedOrConnecting()) {
                    return false;
                }
            }
            return true;
        } catch (Exception ignored) {
            return false;
        }
    }

    /**
     * Scales the color's existing alpha by alpha/255 instead of replacing it, and passes the
     * product to a helper. Alpha 200 with alpha 128 gives 200*128/255 = 100 after integer
     * division.
     */
    public static int setColorAlpha(int color, int alpha) {
        return androidx.core.graphics.b.e(color, (Color.alpha(color) * alpha) / 255);
    }

    public static int blendColorWithAlpha(int background, float alphaFactor, int overlay) {
        // The overlay's alpha is multiplied by alphaFactor and rounded (255 * 0.5 rounds to 128).
        // The faded overlay is then combined with the background by a helper.
        return androidx.core.graphics.b.c(androidx.core.graphics.b.e(overlay, Math.round(Color.alpha(overlay) * alphaFactor)), background);
    }

    /**
     * Blends in linear light rather than on raw sRGB bytes. The early returns make fraction ≤ 0 or
     * equal colors give exactly `from`, and fraction ≥ 1 give exactly `to`, without any rounding
     * drift.
     */
    public static int blendColors(int from, float fraction, int to) {
        if (from == to || fraction <= 0.0f) {
            return from;
        }
        if (fraction >= 1.0f) {
            return to;
        }
        float fromAlpha = ((from >> 24) & 255) / 255.0f;
        float fromRed = srgbToLinear(((from >> 16) & 255) / 255.0f);
        float fromGreen = srgbToLinear(((from >> 8) & 255) / 255.0f);
        float fromBlue = srgbToLinear((from & 255) / 255.0f);
        float toRed = srgbToLinear(((to >> 16) & 255) / 255.0f);
        float toGreen = srgbToLinear(((to >> 8) & 255) / 255.0f);
        float toBlue = srgbToLinear((to & 255) / 255.0f);
        // Alpha is not gamma-encoded, so it is combined directly. The RGB channels are combined in
        // linear space and re-encoded with linearToSrgb before being packed back into ARGB.
        float alpha = com.tencent.beacon.pack.d_2.h(((to >> 24) & 255) / 255.0f, fromAlpha, fraction, fromAlpha);
        float red = com.tencent.beacon.pack.d_2.h(toRed, fromRed, fraction, fromRed);
        float green = com.tencent.beacon.pack.d_2.h(toGreen, fromGreen, fraction, fromGreen);
        float blue = com.tencent.beacon.pack.d_2.h(toBlue, fromBlue, fraction, fromBlue);
        return Math.round(alpha * 255.0f) << 24 | Math.round(linearToSrgb(red) * 255.0f) << 16 | Math.round(linearToSrgb(green) * 255.0f) << 8 | Math.round(linearToSrgb(blue) * 255.0f);
    }

    public static float srgbToLinear(float value) {
        // Inverse of linearToSrgb. For example, 0.5 decodes to about 0.214 in linear light.
        return value <= 0.04045f ? value / 12.92f : (float) Math.pow((value + 0.055f) / 1.055f, 2.4000000953674316d);
    }

    public static float linearToSrgb(float value) {
        // Encodes linear light back to sRGB. 0.214 comes back to about 0.5, undoing srgbToLinear.
        return value <= 0.0031308f ? value * 12.92f : (float) ((Math.pow(value, 0.4166666567325592d) * 1.0549999475479126d) - 0.054999999701976776d);
    }

    /**
     * Flattens every feature's cubics into one list and measures each cubic with the given
     * measurer. It then builds a cumulative progress list from 0 to 1 over the cubic boundaries
     * and places each corner at the midpoint of its anchor cubic. For cubic lengths 2, 3 and 5,
     * progress is [0, 0.2, 0.5, 1.0], and a corner anchored at cubic 1 gets (0.2 + 0.5) / 2 =
     * 0.35.
     */
    public static MeasuredShape measurePolygon(AngleMeasurer angleMeasurer, ShapePolygon polygon) {
        List lengths;
        ArrayList cubics = new ArrayList();
        ArrayList corners = new ArrayList();
        List features = polygon.features;
        int featureCount = features.size();
        for (int featureIndex = 0; featureIndex < featureCount; featureIndex++) {
            ShapeFeature feature = (ShapeFeature) features.get(featureIndex);
            List featureCubics = feature.cubics;
            int cubicCount = featureCubics.size();
            for (int cubicIndex = 0; cubicIndex < cubicCount; cubicIndex++) {
                // A corner is anchored at its middle cubic.
                if ((feature instanceof Feature$Corner) && cubicIndex == featureCubics.size() / 2) {
                    // Stores the index the cubic will have in the flat list, taken before it is
                    // added. The pair links the corner to its position for the progress lookup
                    // below.
                    corners.add(new Pair(feature, Integer.valueOf(cubics.size())));
                }
                cubics.add(featureCubics.get(cubicIndex));
            }
        }
        Float total = Float.valueOf(0.0f);
        int sizeOrDefault = n_2.x0(cubics, 9);
        // With no cubics, the running lengths are just [0].
        if (sizeOrDefault == 0) {
            lengths = ConfigManager.listOf(total);
        } else {
            ArrayList runningLengths = new ArrayList(sizeOrDefault + 1);
            runningLengths.add(total);
            Iterator it = cubics.iterator();
            while (it.hasNext()) {
                float floatValue = total.floatValue();
                float measureCubic = angleMeasurer.measureCubic((CubicCurve) it.next());
                // Written as a negated ≥ test so that NaN measurements are rejected along with
                // negative ones.
                if (!(measureCubic >= 0.0f)) {
                    throw new IllegalArgumentException("Measured cubic is expected to be greater or equal to zero");
                }
                total = Float.valueOf(floatValue + measureCubic);
                runningLengths.add(total);
            }
            lengths = runningLengths;
        }
        float totalLength = ((Number) CollectionsKt.last(lengths)).floatValue();
        int lengthCount = lengths.size();
        MutableFloatList progressList = new MutableFloatList(lengthCount);
        int count = lengths.size();
        for (int index = 0; index < count; index++) {
            // Each boundary is divided by the total length, so the first entry is 0 and the last
            // is 1.
            progressList.a(((Number) lengths.get(index)).floatValue() / totalLength);
        }
        ListBuffer builder = ConfigManager.newListBuilder();
        int cornerCount = corners.size();
        for (int index = 0; index < cornerCount; index++) {
            int intValue = ((Number) ((Pair) corners.get(index)).getSecond()).intValue();
            // Entries intValue and intValue + 1 are the start and end progress of the anchor
            // cubic. The list always has one more entry than there are cubics, so intValue + 1 is
            // in range.
            float progress = (progressList.b(intValue + 1) + progressList.b(intValue)) / 2;
            ShapeFeature cornerFeature = (ShapeFeature) ((Pair) corners.get(index)).getFirst();
            builder.add(new FeatureProgress(progress, cornerFeature));
        }
        return new MeasuredShape(angleMeasurer, ConfigManager.buildList(builder), cubics, progressList);
    }

    /**
     * Returns the keys whose state is neither consumed nor disabled and for which predicate
     * returns true. Keys keep the map's iteration order because they are copied through a
     * LinkedHashMap. Keys are cast to String before the predicate is called.
     */
    public static final ArrayList filterEnabledKeys(Map map, Function1 predicate) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            KeyState keyState = (KeyState) entry.getValue();
            Boolean consumed = keyState != null ? Boolean.valueOf(keyState.consumed) : null;
            if (!consumed.booleanValue() && !keyState.disabled) {
                linkedHashMap.put(entry.getKey(), entry.getValue());
            }
        }
        Iterable iterable = (Iterable) linkedHashMap.keySet();
        ArrayList arrayList = new ArrayList();
        for (Object key : iterable) {
            if (((Boolean) predicate.invoke((String) key)).booleanValue()) {
                arrayList.add(key);
            }
        }
        return arrayList;
    }

    /**
     * Empty lifecycle hooks, so an extending class can override only the callbacks it needs.
     */
    public void onFragmentAttached(Fragment fragment) {
    }

    public void onFragmentStarted(Fragment fragment) {
    }

    public void onFragmentViewCreated(FragmentManager fragmentManager, Fragment fragment, View view) {
    }

    public void onFragmentCreated(Fragment fragment) {
    }

    public void onFragmentDestroyed(Fragment fragment) {
    }

    // Reverses the byte order of the value.
    public static final int swapColorChannels(int value) {
        // For example, 0x11223344 becomes 0x44332211. The unsigned shift keeps the old top byte
        // from sign-extending into the result.
        return (value & 255) << 24 | ((value >>> 24) | ((value & 16711680) >>> 8) | ((value & 65280) << 8));
    }

    public static void setTooltipText(View view, CharSequence text) {
        // From API 26 the work is delegated entirely to a helper. Below that, the view's
        // long-click and hover handling is managed by hand.
        if (Build.VERSION.SDK_INT >= 26) {
            m3_2.a(view, text);
            return;
        }
        o3_2 pendingHandler = o3_2.l;
        // A pending instance tied to this view is cleared before anything else, so a stale one
        // cannot fire after the text changes.
        if (pendingHandler != null && pendingHandler.b == view) {
            o3_2.b(null);
        }
        // Non-empty text builds a new per-view instance and returns. Empty text falls through and
        // removes tooltip behaviour from the view.
        if (!TextUtils.isEmpty(text)) {
            new o3_2(view, text);
            return;
        }
        o3_2 activeHandler = o3_2.m;
        if (activeHandler != null && activeHandler.b == view) {
            activeHandler.a();
        }
        // Clearing the long-click and hover listeners and turning off long-clickable removes the
        // hooks that were set for the tooltip.
        view.setOnLongClickListener(null);
        view.setLongClickable(false);
        view.setOnHoverListener(null);
    }

    public static final Rect toAndroidRect(IntBounds intBounds) {
        return new Rect(intBounds.left, intBounds.top, intBounds.right, intBounds.bottom);
    }

    public static final RectF toAndroidRectF(FloatBounds floatBounds) {
        return new RectF(floatBounds.left, floatBounds.top, floatBounds.right, floatBounds.bottom);
    }

    public static final FloatBounds fromAndroidRect(Rect rect) {
        // The int edges of the Rect are widened to float for FloatBounds.
        return new FloatBounds(rect.left, rect.top, rect.right, rect.bottom);
    }

    public static final FloatBounds fromAndroidRectF(RectF rectF) {
        return new FloatBounds(rectF.left, rectF.top, rectF.right, rectF.bottom);
    }

    // Hexadecimal form of the value without leading zeros.
    public static final String toHexString(int value) {
        // Zero is handled first so the result is never empty.
        if (value == 0) {
            return "0";
        }
        // Eight characters, one per 4-bit group, from the most significant group down.
        char[] digits = HexDigits.DIGITS;
        char digit1 = digits[(value >> 28) & 15];
        char digit2 = digits[(value >> 24) & 15];
        char digit3 = digits[(value >> 20) & 15];
        char digit4 = digits[(value >> 16) & 15];
        char digit5 = digits[(value >> 12) & 15];
        char digit6 = digits[(value >> 8) & 15];
        char digit7 = digits[(value >> 4) & 15];
        char digit8 = digits[value & 15];
        char[] chars = new char[8];
        chars[0] = digit1;
        chars[1] = digit2;
        chars[2] = digit3;
        chars[3] = digit4;
        chars[4] = digit5;
        chars[5] = digit6;
        chars[6] = digit7;
        chars[7] = digit8;
        int start = 0;
        // Finds the first character that is not '0'. Leading zero groups are dropped by starting
        // the string there, and start can reach at most 8.
        while (true) {
            if (start >= 8) {
                start = 8;
                break;
            }
            if (chars[start] != '0') {
                break;
            }
            start++;
        }
        AppUtils.checkStartIndex(start, 8, 8);
        return new String(chars, start, 8 - start);
    }

    /**
     * Copies the eight location, wakelock and alarm limits of the "battery_element" metric config
     * into JSON under fixed keys. A JSONException is rethrown unchecked.
     */
    public static JSONObject buildBatteryElementJson() {
        JSONObject jsonObject = new JSONObject();
        BatteryConfig batteryConfig = (BatteryConfig) MetricSettings.INSTANCE.getConfig("battery_element");
        try {
            jsonObject.put("single_location_duration_in_ms", batteryConfig.singleLocationDurationMs);
            jsonObject.put("total_location_duration_in_ms", batteryConfig.totalLocationDurationMs);
            jsonObject.put("max_location_open_num", batteryConfig.maxLocationOpenNum);
            jsonObject.put("single_wakelock_duration_in_ms", batteryConfig.singleWakelockDurationMs);
            jsonObject.put("total_wakelock_duration_in_ms", batteryConfig.totalWakelockDurationMs);
            jsonObject.put("max_wakelock_open_num", batteryConfig.maxWakelockOpenNum);
            jsonObject.put("max_alarm_open_num", batteryConfig.maxAlarmOpenNum);
            jsonObject.put("max_wakeup_alarm_open_num", batteryConfig.maxWakeupAlarmOpenNum);
            return jsonObject;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Wraps body in a "resource"/"battery_element" report with standard attributes and the user's
     * custom data, then hands it to the uploader with no callback. Any failure is logged and never
     * thrown to the caller.
     */
    public static void reportBatteryElement(JSONObject body) {
        try {
            JSONObject attributes = app.AppUtils.buildAttributes(app.AppUtils.defaultKeys);
            try {
                // A JSON error in the custom data is only logged, so the report still goes out
                // without "user_custom".
                JSONObject userCustom = ConfigManager.getCustomData().toUserCustomJson();
                if (userCustom != null) {
                    attributes.put("user_custom", userCustom);
                }
            } catch (JSONException e) {
                String[] messages = new String[2];
                messages[0] = "BatteryElementReporter";
                Logger2 logger = Logger2.INSTANCE;
                messages[1] = " getUserCustom, msg: " + e.getMessage();
                logger.e(messages);
            }
            Application application = ConfigHolder.appInstance;
            AppConfig appConfig = ConfigHolder.appConfig;
            JSONObject reportParams = app.AppUtils.buildReportParams(application, "resource", "battery_element", appConfig);
            reportParams.put("Attributes", attributes);
            reportParams.put("Body", body);
            ExitReport exitReport = new ExitReport(appConfig.userId, "BatteryElement", reportParams);
            ReportUploader.instance.report(exitReport, null);
        } catch (Throwable t) {
            Logger2.INSTANCE.exception("BatteryElementReporter", t);
        }
    }

    /**
     * A null report is ignored. A report without "Attributes" gets a fresh attributes object
     * first, so the operation log always has somewhere to go. putOperationLog rethrows its
     * failures, but they are swallowed here.
     */
    public static void attachOperationLogs(ExitReport exitReport) {
        JSONObject attributes;
        if (exitReport != null) {
            try {
                JSONObject params = exitReport.params;
                JSONObject existingAttributes = params.optJSONObject("Attributes");
                if (existingAttributes == null) {
                    attributes = app.AppUtils.buildAttributes(app.AppUtils.EMPTY_STRINGS);
                    params.put("Attributes", attributes);
                } else {
                    attributes = existingAttributes;
                }
                putOperationLog(attributes);
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Adds "user_custom" and "biz_extend_info" to attributes for a non-empty plugin name.
     * forMetric chooses between the metric and issue plugin registries. scene is used only in the
     * verbose log.
     */
    public static void collectCustomData(boolean forMetric, String pluginName, String scene, JSONObject attributes) {
        if (TextUtils.isEmpty(pluginName)) {
            return;
        }
        if (Logger2.verbose) {
            Logger2.INSTANCE.v("VelleVel_custom", StringUtils.concat("collectCustomData, pluginName: ", pluginName, ", scene: ", scene));
        }
        JSONObject bizExtendInfo = null;
        CustomData customData = null;
        if (forMetric) {
            PluginList metricPlugins = PluginRegistry.metricPlugins;
            ArrayList plugins = null;
            // The registry is copied only when it has items. An empty registry leaves plugins
            // null, and the shared custom data is then read directly.
            if (!metricPlugins.items.isEmpty()) {
                plugins = metricPlugins.snapshot();
            }
            if (plugins != null && !plugins.isEmpty()) {
                // Errors in this block are only logged at debug level, and control continues with
                // whatever customData holds.
                try {
                    customData = ConfigManager.getCustomData().clone();
                    Iterator iterator = plugins.iterator();
                    if (iterator.hasNext()) {
                        if (iterator.next() == null) {
                            throw null;
                        }
                        throw new ClassCastException();
                    }
                } catch (Throwable t) {
                    Logger2.INSTANCE.d("VelleVel_custom", "collectCustomDataForMetricInner, msg: " + t.getMessage());
                }
            }
        } else {
            PluginList issuePlugins = PluginRegistry.issuePlugins;
            ArrayList plugins = null;
            if (!issuePlugins.items.isEmpty()) {
                plugins = issuePlugins.snapshot();
            }
            if (plugins != null && !plugins.isEmpty()) {
                try {
                    customData = ConfigManager.getCustomData().clone();
                    Iterator iterator = plugins.iterator();
                    if (iterator.hasNext()) {
                        if (iterator.next() == null) {
                            throw null;
                        }
                        throw new ClassCastException();
                    }
                } catch (Throwable t) {
                    Logger2.INSTANCE.d("VelleVel_custom", "collectCustomDataForIssueInner, msg: " + t.getMessage());
                }
            }
        }
        // Falls back to the shared custom-data instance when no copy was made.
        if (customData == null) {
            customData = ConfigManager.getCustomData();
        }
        ConcurrentHashMap userValues = customData.userValues;
        CustomParams bizParams = customData.bizParams;
        // Nothing is written unless at least one of the five collections has content. This keeps
        // reports with no custom data free of empty keys.
        if (!userValues.isEmpty() || !((ConcurrentHashMap) customData.userParams.params).isEmpty() || !((ConcurrentHashMap) bizParams.params).isEmpty()
                || !customData.tagList.isEmpty() || !customData.extraList.isEmpty()) {
            try {
                JSONObject userCustom = customData.toUserCustomJson();
                if (userCustom != null) {
                    attributes.put("user_custom", userCustom);
                }
                // A failure to serialize the business parameters is swallowed on its own, so
                // "user_custom" added just above stays in place.
                try {
                    bizExtendInfo = bizParams.toJson();
                } catch (Throwable ignored) {
                }
                if (bizExtendInfo != null) {
                    attributes.put("biz_extend_info", bizExtendInfo);
                }
            } catch (JSONException e) {
                Logger2.INSTANCE.d("VelleVel_custom", "collectCustomData, msg: " + e.getMessage());
            }
        }
    }

    /**
     * Resolves the report's plugin name and its "Attributes" object, creating the object if
     * missing, and passes them to collectCustomData with the current screen name as the scene. Any
     * failure is swallowed.
     */
    public static void collectCustomDataForReport(boolean forMetric, ExitReport exitReport) {
        JSONObject attributes;
        if (exitReport != null) {
            String pluginName = exitReport.getPluginName();
            if (TextUtils.isEmpty(pluginName)) {
                return;
            }
            try {
                JSONObject params = exitReport.params;
                JSONObject existingAttributes = params.optJSONObject("Attributes");
                if (existingAttributes == null) {
                    attributes = app.AppUtils.buildAttributes(app.AppUtils.EMPTY_STRINGS);
                    params.put("Attributes", attributes);
                } else {
                    attributes = existingAttributes;
                }
                collectCustomData(forMetric, pluginName, ActivityTracker.INSTANCE.getCurrentName(), attributes);
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Serializes the whole operation-log store into a JSON array under "operation_log". Failures
     * are rethrown as they are, even checked ones, through rethrowUnchecked.
     */
    public static void putOperationLog(JSONObject attributes) {
        try {
            OperationLogStore store = OperationLogs.store;
            JSONArray array = new JSONArray();
            store.writeTo(array, null);
            attributes.put("operation_log", array);
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    /**
     * Appends a line such as "name:0.0,\n" with a fixed zero value. The trailing comma and newline
     * suit repeated calls that build a multi-line list.
     */
    public static void appendZeroFloatField(StringBuilder builder, String name) {
        if (Float.isNaN(0.0f)) {
            return;
        }
        builder.append(name);
        builder.append(":");
        builder.append(0.0f);
        builder.append(",\n");
    }

    /**
     * Writes count "?" marks separated by commas. 3 gives "?,?,?", and 0 or a negative count
     * writes nothing.
     */
    public static final void appendPlaceholders(StringBuilder builder, int count) {
        for (int index = 0; index < count; index++) {
            builder.append("?");
            if (index < count - 1) {
                builder.append(",");
            }
        }
    }

    /**
     * Compares byteCount bytes of a and b starting at their own offsets. A count of 0 is true.
     * Ranges are not checked here, so out-of-range offsets throw ArrayIndexOutOfBoundsException.
     */
    public static final boolean rangeEquals(int aOffset, int bOffset, int byteCount, byte[] a, byte[] b) {
        for (int index = 0; index < byteCount; index++) {
            if (a[index + aOffset] != b[index + bOffset]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Builds the message for an index already found invalid. A negative index gets the "must not
     * be negative" text, and anything else is reported as greater than size. A negative size
     * throws instead of producing a message.
     */
    public static String badPositionIndexMessage(int index, int size, String desc) {
        boolean negative;
        if (index < 0) {
            negative = true;
        } else {
            negative = false;
        }
        if (negative) {
            return Log2.format("%s (%s) must not be negative", desc, Integer.valueOf(index));
        }
        if (size < 0) {
            throw new IllegalArgumentException(new StringBuilder(26).append("negative size: ").append(size).toString());
        }
        return Log2.format("%s (%s) must not be greater than size (%s)", desc, Integer.valueOf(index), Integer.valueOf(size));
    }

    public static void checkArgument(String message, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Valid element indexes are 0 ≤ index < size. Index 5 with size 5 throws "index (5) must be
     * less than size (5)", and a negative size throws IllegalArgumentException.
     */
    public static void checkElementIndex(int index, int size) {
        String message;
        if (index < 0 || index >= size) {
            if (index >= 0) {
                if (size >= 0) {
                    message = Log2.format("%s (%s) must be less than size (%s)", "index", Integer.valueOf(index), Integer.valueOf(size));
                } else {
                    throw new IllegalArgumentException(new StringBuilder(26).append("negative size: ").append(size).toString());
                }
            } else {
                message = Log2.format("%s (%s) must not be negative", "index", Integer.valueOf(index));
            }
            throw new IndexOutOfBoundsException(message);
        }
    }

    public static final void checkOffsetAndCount(long size, long offset, long byteCount) {
        // OR-ing the two longs is negative if either one is, so one test rejects both negatives.
        // Comparing size - offset against byteCount avoids overflow in offset + byteCount. Size
        // 10, offset 4 accepts up to 6 bytes, and 7 throws.
        if ((offset | byteCount) >= 0 && offset <= size && size - offset >= byteCount) {
            return;
        }
        throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
    }

    public static void checkNonNegative(int value) {
        if (value < 0) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkNotNull(String message, Object reference) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
    }

    public static void checkPositionIndex(int index, int size) {
        // Position indexes may equal size, one past the last element, unlike checkElementIndex.
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(badPositionIndexMessage(index, size, "index"));
        }
    }

    /**
     * Accepts 0 ≤ start ≤ end ≤ size. For failures, an out-of-range start is reported first, then
     * an out-of-range end, then an inverted pair. Start 3, end 2, size 5 gives "end index (2) must
     * not be less than start index (3)".
     */
    public static void checkPositionIndexes(int start, int end, int size) {
        String message;
        if (start >= 0 && end >= start && end <= size) {
            return;
        }
        if (start >= 0 && start <= size) {
            if (end >= 0 && end <= size) {
                message = Log2.format("end index (%s) must not be less than start index (%s)", Integer.valueOf(end), Integer.valueOf(start));
            } else {
                message = badPositionIndexMessage(end, size, "end index");
            }
        } else {
            message = badPositionIndexMessage(start, size, "start index");
        }
        throw new IndexOutOfBoundsException(message);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T has no effect at run time, so the original throwable is thrown unchanged.
        // The RuntimeException return type only lets callers write "throw rethrowUnchecked(t)",
        // and the method never actually returns.
        throw (T) thrown;
    }
}
