package app;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.ExtractedText;

import androidx.activity.b;
import androidx.compose.foundation.lazy.grid.LazyGridItemInfo;
import androidx.compose.foundation.lazy.grid.LazyGridLayoutInfo;
import androidx.core.os.j_2;

import app.monitor.ActivityTracker;
import app.monitor.AndroidVersionNames;
import app.monitor.AppInfoProvider;
import app.monitor.DeviceInfo2;
import app.monitor.LayoutConstraints;
import app.monitor.ZenneNix;
import app.monitor.Pair2;
import app.monitor.Utils;
import app.referrer.DispatchTask;

import bitmaps.BitmapConfigs;

import bitmaputil.BitmapUtils;

import checks.ParamChecks;

import com.bumptech.glide.f;
import com.bumptech.glide.h_2;
import com.google.android.gms.internal.measurement.j4_2;
import com.google.gson.JsonSyntaxException;
import com.tencent.tddiag.protocol.ClientInfo;
import com.tencent.tddiag.protocol.LoggerAdapter;
import com.tencent.tddiag.protocol.ReqGetLogConfig;
import com.tencent.tddiag.protocol.RspGetLogConfig;

import common.SharedHelpers;

import settings.AppConfig;

import constraints.ConstraintValues;

import convert.SelectionRange;

import diag.DiagHttp;

import dnslookup.BaseFilter;
import dnslookup.Dns;
import dnslookup.LookupOutcome;

import editing.EditingValue;

import gestures.ScrollOrientation;

import imaging.ScaleMode;
import imaging.TargetSize;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.channels.SocketChannel;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import keys.KeyFormat;

import logging.Logger2;

import lookup.LookupResult;
import lookup.LookupTask;

import lookuplog.LookupLog;

import mathutil.RoundingUtil;

import org.json.JSONObject;

import romsource.RomNameSource;

import rxerrors.DuplicateSubscriptionError;

import rxhooks.ErrorHooks;

import sizing.SizeMath;

import strings.StringSearch;

import util.MiscUtils;

public abstract class AppUtils {
    public static final String[] EMPTY_STRINGS = new String[0];
    public static Context appContext;
    public static final String[] defaultKeys = new String[]{"stage"};

    public float getViewAlpha(View view) {
        // Once a NoSuchMethodError is seen, the flag is cleared for the whole process. From then
        // on both getter and setter go straight to the View methods.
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
            // Items whose row or column is -1 are skipped and do not count as a lane.
            if (currentLane == -1) {
                i++;
            } else {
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
                // Each lane contributes the size of its largest item along the main axis. For
                // example, a lane with heights 40 and 60 adds 60.
                sizeSum += maxSize;
                spacesCount++;
            }
        }
        // Integer division truncates. For example, lanes of 60, 50 and 50 give 160 / 3 = 53, and
        // adding a spacing of 8 returns 61.
        int averageLineWidth = sizeSum / spacesCount;
        return layoutInfo.getMainAxisItemSpacing() + averageLineWidth;
    }

    public static RspGetLogConfig fetchLogConfig(
            String appId,
            String appKey,
            ClientInfo clientInfo,
            boolean isColorState,
            String version
    ) {
        ParamChecks.checkNotNull("appId", appId);
        ParamChecks.checkNotNull("appKey", appKey);
        ParamChecks.checkNotNull("version", version);
        ReqGetLogConfig reqGetLogConfig =
                new ReqGetLogConfig();
        reqGetLogConfig.clientInfo = clientInfo;
        reqGetLogConfig.isColorState = isColorState;
        reqGetLogConfig.seq = DiagHttp.seqGenerator.getAndIncrement();
        reqGetLogConfig.timestamp = DiagHttp.timestamp();
        reqGetLogConfig.version = version;
        String requestBody = DiagHttp.toJson(reqGetLogConfig);

        Map<String, String> headers = DiagHttp.buildHeaders(appId, appKey, requestBody);

        String funcName = "log_config/trpc.rconfig.log_task_svr.GetLogConfigService/GetLogConfig";

        String content = "getLogConfig req=".concat(requestBody);
        ParamChecks.checkNotNull("msg", content);
        // The adapter is read again before each log call, so an adapter set between the request
        // and the response is used for the second message.
        LoggerAdapter loggerAdapter = diag.report.DiagCore.loggerAdapter;
        if (loggerAdapter != null) {
            loggerAdapter.printDiagnoseLog("tddiag.config", content, null);
        } else {
            Log.i("tddiag.config", content);
        }

        String result = DiagHttp.post(funcName, headers, requestBody, 0);

        // The response is logged before parsing, so it is recorded even when parsing fails.
        content = "getLogConfig rsp=".concat(result);
        ParamChecks.checkNotNull("msg", content);

        loggerAdapter = diag.report.DiagCore.loggerAdapter;
        if (loggerAdapter != null) {
            loggerAdapter
                    .printDiagnoseLog("tddiag.config", content, null);
        } else {
            Log.i("tddiag.config", content);
        }

        try {
            return (
                    RspGetLogConfig)
                    DiagHttp.fromJson(
                            result,
                            RspGetLogConfig.class
                    );
        } catch (JsonSyntaxException e) {
            // The exception is rethrown with the raw response appended, so a parse failure can be
            // diagnosed from the message.
            throw new JsonSyntaxException(e.getMessage() + " rsp=" + result);
        }
    }

    public static String generateClientIdentify(AppConfig appConfig) {
        // The current time is part of the input, so each call gives a new identifier even for the
        // same account and unique id.
        return f.o(appConfig.accountId + appConfig.getUniqueId() + System.currentTimeMillis());
    }


    public static String buildTypeKey(JSONObject jObj, String padding) {
        // A null object or a missing key yields an empty part, so the key is still built.
        String baseType = jObj != null && jObj.has("base_type") ? jObj.optString("base_type") : "";
        String subType = jObj != null && jObj.has("sub_type") ? jObj.optString("sub_type") : "";

        return KeyFormat.join(baseType, padding, subType);
    }

    public static JSONObject buildReportParams(Context context, String baseType, String subType, AppConfig appConfig) {
        // The method returns null when either type is empty. It also returns null when any put or
        // lookup throws; the failure is logged instead.
        if (TextUtils.isEmpty(baseType) || TextUtils.isEmpty(subType)) {
            return null;
        }

        try {
            JSONObject jsonData = new JSONObject();

            jsonData.put("product_id", appConfig.productId);
            jsonData.put("app_key", appConfig.appKey);
            long now = System.currentTimeMillis();
            // The same instant is sent twice: in whole seconds (truncated) and in milliseconds.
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

    public static JSONObject buildAttributes(String[] filterArray) {
        JSONObject attributes = new JSONObject();
        try {
            String key = "stage";
            // Keys listed in filterArray are left out. "toolyrx" and "app_channel" are never
            // filtered.
            if (isNotInArray(key, filterArray)) {
                attributes.put(key, ActivityTracker.INSTANCE.getCurrentName());
            }

            attributes.put("toolyrx", Pair2.getInstance().getValue());

            key = "rom_name";
            if (isNotInArray(key, filterArray)) {
                RomNameSource romSource = SharedHelpers.romSource;
                // The rom name is fetched at most once and cached in SharedHelpers. If the
                // provider gives null, it is tried again on the next call.
                if (null == SharedHelpers.romName && null != romSource) {
                    AppInfoProvider appInfoProvider = AppInfoProvider.getInstance();
                    SharedHelpers.romName =
                            appInfoProvider != null ?
                                    appInfoProvider.getRomName() :
                                    null;
                }
                String val = null != SharedHelpers.romName ? SharedHelpers.romName : "";
                attributes.put(key, val);
            }

            long launch_duration = 0;
            key = "launch_duration";
            if (isNotInArray(key, filterArray)) {
                // A zero start time means none was recorded, so the duration stays 0. A negative
                // difference is also reported as 0.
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

    public static boolean isNotInArray(String key, String[] filterArray) {
        // An empty array filters nothing. A null array throws, and buildAttributes catches and
        // logs that.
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

            // For example, release " 13 " at level 33 gives "Android 13,level 33".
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


    public static void setApplicationContext(Context context) {
        if (context == null) {
            return;
        }
        // An Application is stored as is. Any other context is replaced by its application context
        // when one exists, to avoid holding on to a shorter-lived context.
        if (context instanceof Application) {
            AppUtils.appContext = context;
            return;
        }
        Context application = context.getApplicationContext();
        AppUtils.appContext = application != null ? application : context;
    }

    public static Context getApplicationContext() {
        if (appContext == null) {
            Application application = null;
            try {
                // With no stored context, two reflective sources are tried in turn. The result,
                // possibly null, is stored in the field, so a null here is retried on the next
                // call.
                Method currentApplication = Class.forName("android.app.ActivityThread").getDeclaredMethod("currentApplication");
                currentApplication.setAccessible(true);
                application = (Application) currentApplication.invoke(null);

                Logger2.INSTANCE.i("CrashReport", "fetch currentApplication: " + application);
            } catch (Throwable ex) {
                Logger2.INSTANCE.e("CrashReport", MiscUtils.describe("fetch currentApplication error ", ex));
            }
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
            // A non-Application context stored earlier is upgraded to its application context on
            // read when possible.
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


    /*
     * Verifies that all elements in the given array are non-null.
     *
     * @param reference an object array
     */
    public static void checkNotNullElements(int length, Object[] reference) {
        // Only the first length entries are checked. A length larger than the array throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < length; i++) {
            if (reference[i] == null) {
                throw new NullPointerException("at index " + i);
            }
        }
    }

    /*
     * Ensures that an object reference passed as a parameter to the calling method is not null.
     *
     * @param reference an object reference
     * @param errorMessage the exception message to use if the check fails
     */
    public static void checkNotNull(String errorMessage, Object reference) {
        if (reference == null) {
            throw new NullPointerException(errorMessage);
        }
    }

    /*
     * 将Drawable转为Bitmap
     *
     * @param config        if null, return Bitmap.Config.ARGB_8888
     * @param size          The size of the destination image in terms of width and height.
     * @param scale         The scale to use when calculating the intermediate image size relative to
     *                      the destination size.
     */
    public static Bitmap drawableToBitmap(Drawable drawable, Bitmap.Config config, TargetSize size, ScaleMode scale, boolean allowSame) {
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            Bitmap.Config targetConfig = config;
            // Hardware configs and null are treated as ARGB_8888 both for this comparison and for
            // the new bitmap below.
            if (targetConfig == null || BitmapConfigs.isHardware(targetConfig)) {
                targetConfig = Bitmap.Config.ARGB_8888;
            }
            if (bitmap.getConfig() == targetConfig) {
                //图片类型相同
                if (allowSame) {
                    return bitmap;
                }

                int w = bitmap.getWidth();
                int h = bitmap.getHeight();
                int targetWidth = ParamChecks.areEqual(size, TargetSize.ORIGINAL) ? w :
                        BitmapUtils.toPx(size.width, scale);
                int targetHeight = ParamChecks.areEqual(size, TargetSize.ORIGINAL) ? h :
                        BitmapUtils.toPx(size.height, scale);

                double multiplier = SharedHelpers.computeScale(w, h, targetWidth, targetHeight, scale);
                if (multiplier == 1) {
                    return bitmap;
                }
            }
        }

        // mutate() keeps bounds changes from affecting other drawables that share the same
        // constant state.
        Drawable drawableNew = drawable.mutate();
        Bitmap.Config[] configs = BitmapUtils.CONFIGS;

        BitmapDrawable bitmapDrawable = drawableNew instanceof BitmapDrawable ? (BitmapDrawable) drawableNew : null;
        Bitmap widthSource = bitmapDrawable != null ? bitmapDrawable.getBitmap() : null;
        int w = widthSource != null ? widthSource.getWidth() : drawableNew.getIntrinsicWidth();
        // Drawables without an intrinsic size, such as color drawables reporting -1, are rendered
        // at 512 px on that axis.
        if (w <= 0) {
            w = 512;
        }

        Bitmap heightSource = bitmapDrawable != null ? bitmapDrawable.getBitmap() : null;
        int h = heightSource != null ? heightSource.getHeight() : drawableNew.getIntrinsicHeight();
        if (h <= 0) {
            h = 512;
        }

        int targetWidth = ParamChecks.areEqual(size, TargetSize.ORIGINAL) ? w :
                BitmapUtils.toPx(size.width, scale);
        int targetHeight = ParamChecks.areEqual(size, TargetSize.ORIGINAL) ? h :
                BitmapUtils.toPx(size.height, scale);

        double multiplier = SharedHelpers.computeScale(w, h, targetWidth, targetHeight, scale);
        // The rounded scaled size is used both for the bitmap and for the draw bounds. For
        // example, 100x50 at 1.5 gives 150x75.
        int newW = RoundingUtil.roundToInt(w * multiplier);
        int newH = RoundingUtil.roundToInt(h * multiplier);
        Bitmap drawableBitmap = Bitmap.createBitmap(newW, newH, config == null || BitmapConfigs.isHardware(config) ? Bitmap.Config.ARGB_8888 : config);

        Rect oldBounds = drawableNew.getBounds();
        int left = oldBounds.left;
        int top = oldBounds.top;
        int right = oldBounds.right;
        int bottom = oldBounds.bottom;
        int slotMax = 0;
        drawableNew.setBounds(slotMax, slotMax, newW, newH);

        Canvas canvas = new Canvas(drawableBitmap);
        drawableNew.draw(canvas);

        // The caller's bounds are restored after drawing, so converting leaves the drawable as it
        // was.
        drawableNew.setBounds(left, top, right, bottom);

        return drawableBitmap;
    }

    public static final long computeSize(long rawSize, boolean preferHeightFirst, int standard6ScaleFactor, float scaleFactor) {
        int maxWidth;
        // Width stays unbounded unless preferHeightFirst is set or the factor is 2, 4 or 5, and
        // the constraint has a bounded width.
        if (!preferHeightFirst && standard6ScaleFactor != 2 && standard6ScaleFactor != 4 && standard6ScaleFactor != 5
                || !ConstraintValues.hasBoundedWidth(rawSize)) {
            maxWidth = Integer.MAX_VALUE;
        } else {
            maxWidth = ConstraintValues.getMaxWidth(rawSize);
        }
        // When min and max width are equal, the width is fixed and scaleFactor is ignored.
        int width = ConstraintValues.getMinWidth(rawSize) != maxWidth
                ? h_2.j(SizeMath.toInt(scaleFactor), ConstraintValues.getMinWidth(rawSize), maxWidth)
                : maxWidth;
        // The result keeps only the max height of the input; the min width and min height become
        // 0.
        return LayoutConstraints.create(0, width, 0, ConstraintValues.getMaxHeight(rawSize));
    }


    public static final boolean isJellyBeanMr2OrLater() {
        return DeviceInfo2.INSTANCE.getSdkInt() >= 18;
    }

    public static final boolean isOreoOrLater() {
        return DeviceInfo2.INSTANCE.getSdkInt() >= 26;
    }

    public static int typeToIndex(int type) {
        // Each power of two from 1 to 512 maps to its bit position. For example, 16 maps to 4. Any
        // other value, including combined bits, throws.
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

    public static boolean isUnsupportedMode(int flags) {
        // Only the values 0 to 3 are supported.
        return flags != 0 && flags != 1 && flags != 2 && flags != 3;
    }

    public static void finishLookupTask(BaseFilter instance, Dns hostIp, LookupOutcome result, String[] diffUrls) {
        Set mContinuousHistory = instance.getPendingDns();
        List mLookupTask = instance.getPendingTasks();
        CountDownLatch mCountDownLatch = (CountDownLatch) instance.countDownLatch;
        if (mCountDownLatch == null) {
            throw new IllegalStateException("mCountDownLatch is not initialized yet");
        } else {

            // Only a successful result with addresses is cached. A non-local success also counts
            // the latch down once.
            if (result.isSuccess() && !MiscUtils.isEmpty(diffUrls)) {
                instance.getCache().put(hostIp, diffUrls);
                if (!"Local".equals(hostIp.getDescription().channel)) {
                    mCountDownLatch.countDown();
                }
            }

            // When nothing is pending, the latch is released once more so waiters are not left
            // blocked. The getCount check keeps it from being counted down while already at zero.
            if (mContinuousHistory.isEmpty() && mLookupTask.isEmpty() && mCountDownLatch.getCount() > 0L) {
                mCountDownLatch.countDown();
            }

            // The listener is notified for every result, whether success or failure.
            instance.getListener().onResult(hostIp, result);
        }
    }

    public static String getCharset(Map responseHeaders) {
        String charset = "utf-8";
        // The header lookup is case-sensitive on the key. Without a header or a charset parameter,
        // "utf-8" is returned.
        String contentType = (String) responseHeaders.get("Content-Type");
        if (contentType != null) {
            String[] split = contentType.split(";");

            // Index 0 is the media type, so only the parameters after the first ';' are scanned.
            for (int i = 1; i < split.length; ++i) {
                String[] pair = split[i].trim().split("=");
                // The parameter name must be exactly "charset". A quoted value keeps its quotes.
                if (pair.length == 2 && pair[0].equals("charset")) {
                    charset = pair[1];
                    break;
                }
            }
        }
        return charset;
    }


    public static void startLookup(Dns dns, BaseFilter instance) {
        if (dns == null) {
            throw new IllegalArgumentException("dns".concat(" can not be null"));
        } else {
            DispatchTask task = new DispatchTask(26, instance, dns, false);
            // Local lookups are dispatched with false and all other channels with true.
            if ("Local".equals(dns.getDescription().channel)) {
                instance.getDispatcher().dispatch(task, false);
            } else {
                instance.getDispatcher().dispatch(task, true);
            }
        }
    }

    public static void throwIfAlreadySubscribed(Class observerClass) {
        String observerClassName = observerClass.getName();
        DuplicateSubscriptionError error = new DuplicateSubscriptionError(app.alvinia.ComposeUtils.concat5("It is not allowed to subscribe with a(n) ", observerClassName
                , " multiple times. Please create a fresh instance of ", observerClassName
                , " and subscribe that to the target source instead."));
        // The error goes to the hooks instead of being thrown, so the caller's flow continues.
        ErrorHooks.onError(error);
    }

    public static void prepareLookupTask(LookupTask task, BaseFilter instance, boolean isBefore) {
        boolean receivedData;
        LookupLog.debug("prepareNonBlockLookupTask call, forRetry:%b", Boolean.valueOf(isBefore));
        j4_2 protocol = task.session;
        SocketChannel channel = ((LookupTask) protocol.d).channel;
        if (channel != null) {
            // With a channel, data counts as received only while the channel is connected.
            receivedData = channel.isConnected() && protocol.I();
        } else {
            receivedData = protocol.I();
        }

        if (receivedData) {
            LookupLog.debug("prepareNonBlockLookupTask start receive");
            String[] diffUrls = task.getIps();
            LookupResult result = task.result;
            // A task that has data but is neither successful nor completed stays pending.
            if (result.isSuccess() || result.completed) {
                Dns dns = task.dns;
                // When isBefore is true, the task is neither removed from nor added to the pending
                // task list.
                if (!isBefore) {
                    instance.getPendingTasks().remove(task);
                }

                instance.getPendingDns().remove(dns);
                finishLookupTask(instance, dns, result, diffUrls);
            }
        } else if (!isBefore) {
            instance.getPendingTasks().add(task);
        }
    }

    public static final ExtractedText toExtractedText(EditingValue info) {
        ExtractedText extractedText = new ExtractedText();
        String text = info.content.text;
        extractedText.text = text;
        extractedText.startOffset = 0;
        // The whole text is reported as replaced, from offset 0 to its end. A partialStartOffset
        // of -1 marks a full update rather than a partial one.
        extractedText.partialEndOffset = text.length();
        extractedText.partialStartOffset = -1;
        long selection = info.selection;
        extractedText.selectionStart = SelectionRange.start(selection);
        extractedText.selectionEnd = SelectionRange.end(selection);
        boolean singleLine = !StringSearch.contains(info.content.text, '\n');
        // A flag of 1 marks text with no newline as single line.
        extractedText.flags = singleLine ? 1 : 0;
        return extractedText;
    }

    public void setViewFlags(View view, int flags) {
        // The reflective lookup runs at most once. If the field is absent, the flag is still set
        // and viewFlagsField stays null, so later calls do nothing.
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
                // The mask -13 is ~0xC, so it clears only the bits worth 4 and 8 in the current
                // flags before OR-ing in the new ones. Every other bit of the field is kept. For
                // example, current 0x1F with flags 0x8 becomes 0x13 | 0x8 = 0x1B.
                viewFlagsField.setInt(view, currentFlags & -13 | flags);
            } catch (IllegalAccessException e) {
                // Do nothing
            }
        }
    }

}
