// Roles of ConfigFlag that nothing builds or calls, set aside unchanged (out of the build).
package app.monitor5;

import app.AppUtils;
import android.app.Application;
import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.Log;
import android.webkit.WebViewClient;

import app.banner3.BannerMultiHolder;
import ads.bridge.HookedRequest;
import ads.bridge.RequestHolder;
import ads.bridge.ResultFilter;
import bytes.ByteBufferFiles;
import debug.BuglyLog;
import encode.EncodeOptions;
import encode.FileEncoder;
import factory.InstanceFactory;
import fileinfo.MetricListener;
import fileinfo.ReportStrategy;
import flags.FlagRegistry;
import flags.FlagSupplier;
import gif.AnimatedGif;
import gif.GifFrames;
import handler.ValueHandler;
import heap.DumpResult;
import image.ImageTransition;
import logging.Logger2;
import zennenix.MonitorConfig;
import app.ipc2.Flushable;
import app.ipc2.ReportUtils;
import reporter.ReportDispatcher;
import resource.HeldResource;
import stream.DataStream;
import target.BitmapTarget;
import user.UserMeta;
import text.font.ThreadUtil;

import com.google.android.gms.internal.ads.ib0_2;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One class stands in for many callback interfaces. Only value() depends on kind; every other
 * method behaves the same for every instance, so the shared FLAG_ constants differ only in what
 * value() returns.
 */
public final class ConfigFlagRoles implements MethodCallback, DataStream, FlagSupplier, ResultFilter, BitmapTarget, Flushable, ValueHandler, FileEncoder, InstanceFactory {
    public static final ConfigFlag FLAG_5 = new ConfigFlag(5);
    public static final ConfigFlag FLAG_6 = new ConfigFlag(6);
    public static final ConfigFlag FLAG_7 = new ConfigFlag(7);
    public static final ConfigFlag FLAG_8 = new ConfigFlag(8);
    public static final ConfigFlag FLAG_9 = new ConfigFlag(9);
    public static final ConfigFlag FLAG_10 = new ConfigFlag(10);
    public static final ConfigFlag FLAG_11 = new ConfigFlag(11);
    public static final ConfigFlag FLAG_12 = new ConfigFlag(12);
    public static final ConfigFlag FLAG_13 = new ConfigFlag(13);
    public static final ConfigFlag FLAG_14 = new ConfigFlag(14);
    public static final ConfigFlag FLAG_15 = new ConfigFlag(15);
    public static final ConfigFlag FLAG_16 = new ConfigFlag(16);
    public static final ConfigFlag FLAG_17 = new ConfigFlag(17);
    public static final ConfigFlag FLAG_18 = new ConfigFlag(18);
    public final int kind;

    public ConfigFlagRoles(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean encode(Object obj, File file, EncodeOptions options) {
        // obj must be a HeldResource wrapping an AnimatedGif whose frame loader is GifFrames;
        // anything else throws ClassCastException here, outside the try.
        AnimatedGif gif = (AnimatedGif) ((HeldResource) obj).get();
        try {
            // A read-only view has its own position, so writing it out leaves the decoder's buffer
            // untouched.
            ByteBufferFiles.writeToFile(((GifFrames) gif.state.frameLoader).decoder.data.asReadOnlyBuffer(), file);
            return true;
        } catch (IOException e10) {
            // Level 5 is Log.WARN, so the warning prints only when that tag is enabled at warning
            // level; false is returned either way.
            if (Log.isLoggable("GifEncoder", 5)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e10);
            }
            return false;
        }
    }

    @Override
    public final Object value() {
        // Any kind outside 5 to 17, including 18 and kinds from the public constructor, takes the
        // default branch.
        switch (this.kind) {
            case 5:
                // Reading this static field makes FlagRegistry run its static initialisation
                // before the lookup below.
                List list2 = FlagRegistry.all;
                com.google.android.gms.internal.measurement.b7.c.get();
                Long l10 = (Long) com.google.android.gms.internal.measurement.d7_2.b.b();
                // getClass() throws NullPointerException on a null result instead of returning
                // null to the caller.
                l10.getClass();
                return l10;
            case 6:
                List list3 = FlagRegistry.all;
                com.google.android.gms.internal.measurement.b7.c.get();
                // The long is narrowed by a plain cast, so values beyond int range wrap:
                // 3000000000L becomes -1294967296.
                return Integer.valueOf((int) ((Long) com.google.android.gms.internal.measurement.d7_2.o0.b()).longValue());
            case 7:
                List list4 = FlagRegistry.all;
                com.google.android.gms.internal.measurement.b7.c.get();
                Long l11 = (Long) com.google.android.gms.internal.measurement.d7_2.T.b();
                l11.getClass();
                return l11;
            case 8:
                List list5 = FlagRegistry.all;
                com.google.android.gms.internal.measurement.b7.c.get();
                Long l12 = (Long) com.google.android.gms.internal.measurement.d7_2.S.b();
                l12.getClass();
                return l12;
            case 9:
                List list6 = FlagRegistry.all;
                com.google.android.gms.internal.measurement.b7.c.get();
                Long l13 = (Long) com.google.android.gms.internal.measurement.d7_2.E.b();
                l13.getClass();
                return l13;
            case 10:
                List list7 = FlagRegistry.all;
                com.google.android.gms.internal.measurement.b7.c.get();
                Long l14 = (Long) com.google.android.gms.internal.measurement.d7_2.t0.b();
                l14.getClass();
                return l14;
            case 11:
                List list8 = FlagRegistry.all;
                com.google.android.gms.internal.measurement.l8_2.c.get();
                Boolean bool = (Boolean) com.google.android.gms.internal.measurement.n8_2.a.b();
                bool.getClass();
                return bool;
            case 12:
                List list9 = FlagRegistry.all;
                com.google.android.gms.internal.measurement.b7.c.get();
                return Integer.valueOf((int) ((Long) com.google.android.gms.internal.measurement.d7_2.u.b()).longValue());
            case 13:
                List list10 = FlagRegistry.all;
                com.google.android.gms.internal.measurement.b7.c.get();
                // Unlike the other branches, a null String is returned without a check.
                return (String) com.google.android.gms.internal.measurement.d7_2.c0.b();
            case 14:
                List list11 = FlagRegistry.all;
                com.google.android.gms.internal.measurement.b7.c.get();
                return Integer.valueOf((int) ((Long) com.google.android.gms.internal.measurement.d7_2.r0.b()).longValue());
            case 15:
                List list12 = FlagRegistry.all;
                com.google.android.gms.internal.measurement.b7.c.get();
                return Integer.valueOf((int) ((Long) com.google.android.gms.internal.measurement.d7_2.B.b()).longValue());
            case 16:
                List list13 = FlagRegistry.all;
                com.google.android.gms.internal.measurement.f7 f7Var = (com.google.android.gms.internal.measurement.f7) com.google.android.gms.internal.measurement.e7_2.c.b.b;
                return Integer.valueOf((int) ((Long) com.google.android.gms.internal.measurement.g7_2.a.b()).longValue());
            case 17:
                List list14 = FlagRegistry.all;
                com.google.android.gms.internal.measurement.o8_2.c.get();
                Boolean bool2 = (Boolean) com.google.android.gms.internal.measurement.q8_2.h.b();
                bool2.getClass();
                return bool2;
            default:
                List list15 = FlagRegistry.all;
                com.google.android.gms.internal.measurement.v8_2 v8Var = (com.google.android.gms.internal.measurement.v8_2) com.google.android.gms.internal.measurement.u8_2.c.b.b;
                Boolean bool3 = (Boolean) com.google.android.gms.internal.measurement.w8_2.a.b();
                bool3.getClass();
                return bool3;
        }
    }

    @Override
    public final void flush() {
    }

    @Override
    public final Object create() {
        // Insertion order is kept and duplicates are dropped.
        return new LinkedHashSet<>();
    }

    @Override
    public final int encodeStrategy(EncodeOptions options) {
        return 1;
    }

    @Override
    public final boolean shouldSkip(RequestHolder kg) {
        // Uses equals, so only a field declared exactly as WebViewClient matches; a field typed as
        // a subclass is not skipped.
        return WebViewClient.class.equals(((HookedRequest) kg).field.getType());
    }

    @Override
    public final boolean test(Object obj) {
        // Every value is rejected.
        return false;
    }

    @Override
    public final void consume(Object obj) {
        // This handler accepts no value; any call ends in ClassCastException.
        throw new ClassCastException();
    }

    @Override
    public final int read(ib0_2 ib0_2Var, j8.c_2 buffer, int i10) {
        // The same code is stored in the buffer and returned negated; nothing else is written.
        buffer.c = 4;
        return -4;
    }

    @Override
    public final void onBitmapReady(Bitmap bitmap, ImageTransition transition) {
    }

    @Override
    public final boolean isReady() {
        // The stream never blocks, reports no error and skips nothing.
        return true;
    }

    @Override
    public final void maybeThrowError() {
    }

    @Override
    public final int skipData(long j10) {
        return 0;
    }

    @Override
    public final void onInvoke(Method method, Object[] args) {
        String.format("onServiceMethodInvoke: method name %s", method.getName());
        // The three scheduling methods forward the raw args; only remove is decoded here, and
        // every other method is ignored.
        if (!method.getName().equals("set") && !method.getName().equals("setRepeating") && !method.getName().equals("setInexactRepeating")) {
            if (method.getName().equals("remove")) {
                BannerMultiHolder cancelArgs = null;
                // A null args array or a first element that is neither null nor a PendingIntent
                // leaves cancelArgs null, so listeners are not called.
                if (args == null) {
                    BuglyLog.warn("Bugly.AlarmHooker", "createCancelArgs args null");
                } else {
                    int i10 = Build.VERSION.SDK_INT;
                    BuglyLog.info("Bugly.AlarmHooker", "createCancelArgs apiLevel:%d, codeName:%s, versionRelease:%s", Integer.valueOf(i10), Build.VERSION.CODENAME, Build.VERSION.RELEASE);
                    int length = args.length;
                    BuglyLog.info("Bugly.AlarmHooker", "createCancelArgsAccordingToArgsLength: length:%s", length);
                    // Only one- or two-argument forms are accepted, and both use args[0]; a null
                    // PendingIntent is still passed on to listeners.
                    if (length != 1) {
                        if (args.length != 2) {
                            BuglyLog.warn("Bugly.AlarmHooker", "createCancelArgs2 args length invalid : %d", args.length);
                        } else {
                            BannerMultiHolder bannerMultiHolder = new BannerMultiHolder(7, false);
                            Object obj2 = args[0];
                            if (obj2 == null || (obj2 instanceof PendingIntent)) {
                                bannerMultiHolder.payload = (PendingIntent) obj2;
                                cancelArgs = bannerMultiHolder;
                            } else {
                                BuglyLog.warn("Bugly.AlarmHooker", "createCancelArgs2 args idx 0 not PendingIntent, %s", obj2);
                            }
                        }
                    } else if (args.length != 1) {
                        BuglyLog.warn("Bugly.AlarmHooker", "createCancelArgs1 args length invalid : %d", args.length);
                    } else {
                        BannerMultiHolder bannerMultiHolder2 = new BannerMultiHolder(7, false);
                        Object obj3 = args[0];
                        if (obj3 == null || (obj3 instanceof PendingIntent)) {
                            bannerMultiHolder2.payload = (PendingIntent) obj3;
                            cancelArgs = bannerMultiHolder2;
                        } else {
                            BuglyLog.warn("Bugly.AlarmHooker", "createCancelArgs1 args idx 0 not PendingIntent, %s", obj3);
                        }
                    }
                }
                if (cancelArgs == null) {
                    BuglyLog.warn("Bugly.AlarmHooker", "dispatchCancel cancelArgs null");
                    return;
                }
                // Listeners run while the AlarmHooker class lock is held; the index loop relies on
                // that lock to keep the list size stable.
                synchronized (AlarmHooker.class) {
                    for (int i = 0; i < AlarmHooker.listeners.size(); i++) {
                        ((BatteryAlarmListener) AlarmHooker.listeners.get(i)).onAlarmRemove((PendingIntent) cancelArgs.payload);
                    }
                }
            }
            return;
        }
        AlarmHooker.dispatchSet(args);
    }

    /**
     * Builds and sends one leak report. Any failure, including a null dumpResult path, is logged
     * and swallowed, and nothing is sent.
     */
    public static void reportLeak(String str, String str2, DumpResult dumpResult, HashMap hashMap) {
        try {
            JSONObject eventAttribute = AppUtils.buildAttributes(AppUtils.EMPTY_STRINGS);
            JSONArray jSONArray = new JSONArray();
            // Each map entry becomes one {uuid, leakobj} object in extra_leak, apart from the
            // single leakobj/uuid pair set below.
            for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("uuid", entry.getKey());
                jSONObject.put("leakobj", entry.getValue());
                jSONArray.put(jSONObject);
            }
            eventAttribute.put("extra_leak", jSONArray);
            Application sContext = MonitorConfig.application;
            String processName = ThreadUtil.currentProcessName();
            eventAttribute.put("process_name", processName);
            eventAttribute.put("is64bit", android.os.Process.is64Bit());
            eventAttribute.put("leakobj", str);
            eventAttribute.put("uuid", str2);
            String fileObj = (String) dumpResult.filePath;
            eventAttribute.put("fileObj", fileObj);
            eventAttribute.put("stage", ActivityTracker.instance.currentStage());
            String hprofPath = (String) dumpResult.hprofPath;
            JSONObject eventBody = new JSONObject();
            // Only the file name is sent: "/a/b/x.hprof" gives "x.hprof". With no separator,
            // lastIndexOf is -1, so the whole path is kept.
            eventBody.put("hprof_file", hprofPath.substring(hprofPath.lastIndexOf(File.separator) + 1));
            Application context = MonitorConfig.application;
            UserMeta userMeta = MonitorConfig.userMeta;
            JSONObject eventParams = AppUtils.buildReportParams(context, "memory", "activity_leak", userMeta);
            eventParams.put("Attributes", eventAttribute);
            eventParams.put("Body", eventBody);
            MetricListener _report = new MetricListener(userMeta.appId, "MemoryLeak", eventParams);
            ReportStrategy reportStrategy = _report.strategy;
            reportStrategy.getClass();
            reportStrategy.uploadStrategy = 1;
            // The dump file is attached alongside the JSON, and the report is marked as carrying a
            // file.
            _report.addFile(fileObj, true);
            _report.fileAttached = true;
            com.google.android.gms.internal.measurement.e5_2.a(_report);
            com.google.android.gms.internal.measurement.e5_2.c(false, _report);
            ReportDispatcher.instance.report(_report, null);
        } catch (Throwable e4) {
            // Throwable is caught so a reporting failure never reaches the caller.
            Logger2.instance.logError("VelleVel_MemoryLeakReporter", e4);
        }
    }
}
