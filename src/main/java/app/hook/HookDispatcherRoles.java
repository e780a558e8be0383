// Roles of HookDispatcher that nothing builds or calls, set aside unchanged (out of the build).
package app.hook;

import android.app.PendingIntent;
import android.content.Context;
import android.graphics.RectF;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.os.ParcelFileDescriptor;
import android.os.WorkSource;
import android.util.Log;

import androidx.appcompat.widget.c0_2;
import androidx.core.view.r_2;
import androidx.core.view.v0_2;
import androidx.fragment.app.FragmentManager;

import alarm.CancelArgs;
import app.bootstrap2.AppBootstrap;
import app.bugly.BuglyIdManager;
import app.log.Logger2;
import app.monitor.AccelerateSession;
import app.monitor.AlarmListener;
import app.monitor.AlarmMonitor;
import app.monitor.BatteryWakeLockListener;
import app.monitor.InvokeListener;
import app.monitor.LogPaths;
import app.monitor.StartupConfig;
import app.monitor.WakeLockEvent2;
import app.monitor.WakeLockMonitor;
import app.push.ResponseCallback;

import booster.BoosterConfig;
import booster.ResourceIds;
import booster.ResourceResolver;

import cache.CacheKey;

import check.Condition;

import com.bumptech.glide.g_2;
import com.dallevex.mtp.hyns.NSFunction;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.mtp.hyns.a0_2;
import com.tencent.tddiag.protocol.LoggerAdapter;

import config.IntValue;

import debug.trace.StackTraceFilter;

import diag.LoggerAdapterDefaults;

import fallback.FallbackValue;

import filter.BaseFilter;

import geometry.ScaleInfo;

import iter.ArrayIterators;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import live.LiveCallback;

import logging.LogHolder;

import media.SourceSetter;

import motion.MotionRule;

import net.NsError;

import org.json.JSONObject;

import pool.Recycler;

import request.PendingRequest;

import scale.ScaleMath;
import scale.SessionState;

import screenshot.ScreenshotManager;

import settings.Settings;
import settings.SettingsParser;

import storage.FileStore;

import store.PoolRegistry;
import store.SizedPool;

import transport.BaseTransporter;

import ui.reveal.FeedbackConfig;

import util.StringUtils;

/**
 * 统一的反射分发器：业务/通用实现。
 */
public class HookDispatcherRoles implements
        StackTraceFilter,
        BaseFilter,
        LoggerAdapter,
        a0_2,
        SessionState,
        InvokeListener,
        ResourceResolver,
        FileStore,
        MotionRule,
        SourceSetter,
        ResponseCallback,
        LiveCallback,
        Recycler,
        Condition,
        SettingsParser {

    public static HookDispatcher fallback;
    public static volatile HookDispatcher instance;
    public final int hookType;

    public HookDispatcherRoles(int hookType) {
        this.hookType = hookType;
    }

    /**
     * config is not read. Every caller gets the same defaults, with an expiry of one hour (3600000
     * ms) from now.
     */
    public static Settings createDefaultConfig(IntValue config) {
        // 使用默认值兜底
        BoosterConfig boosterConfig = new BoosterConfig(8);
        StartupConfig startupConfig = new StartupConfig(true, false, false);
        return new Settings(System.currentTimeMillis() + 3600000, boosterConfig, startupConfig, 10d, 1.2d, 60);
    }

    /**
     * The log directory lives under the app's external files dir. If that dir is null, the path is
     * built from null plus "/logs". The directory is created if it is missing, and a failed mkdirs
     * is not checked.
     */
    public static FeedbackConfig createFeedbackConfig() {
        Context context = AppBootstrap.getAppContext().getApplicationContext();
        File externalFilesDir = context.getExternalFilesDir((String) null);
        String logDirectory = StringUtils.join(externalFilesDir != null ? externalFilesDir.getPath() : null, "/logs");
        FeedbackConfig feedbackConfig = new FeedbackConfig(10, false);
        feedbackConfig.crashDirectory = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + LogHolder.INSTANCE.getContext().getPackageName() + "/crash";
        feedbackConfig.appId = "YOUR_APP_ID";
        feedbackConfig.logDirectory = logDirectory;
        feedbackConfig.logPrefix = "logs_";
        feedbackConfig.logSuffix = ".xlog";
        File logDir = new File(logDirectory);
        if (!logDir.exists()) {
            logDir.mkdirs();
        }

        com.tencent.beacon.pack.d_2.u("FeedbackManager init logDirectory: ", logDirectory, AppBootstrap.LOG, 4);
        return feedbackConfig;
    }

    /**
     * Double-checked lazy creation. It relies on instance being volatile so that other threads
     * never see a half-built object. The shared instance always has hookType 0.
     */
    public static HookDispatcher getInstance() {
        if (instance == null) {
            synchronized(HookDispatcher.class) {
                if (instance == null) {
                    instance = new HookDispatcher(0);
                }
            }
        }

        return instance;
    }

    private final c0_2 createAcquireWakeLockArgs(Object[] args) {
        if (args == null) {
            g_2.u("Bugly.PowerHooker", "createAcquireWakeLockArgs args null");
            return null;
        } else {
            int apiLevel = Build.VERSION.SDK_INT;
            String codeName = Build.VERSION.CODENAME;
            String versionRelease = Build.VERSION.RELEASE;
            g_2.k("Bugly.PowerHooker", "createAcquireWakeLockArgs apiLevel:%d, codeName:%s, versionRelease:%s", apiLevel, codeName, versionRelease);
            int length = args.length;
            g_2.k("Bugly.PowerHooker", "createAcquireWakeLockArgsAccordingToArgsLength: length:%s", length);
            // Calls with 4 args use the short layout. Any other length is parsed as the long
            // layout: token, flags, tag, package name and work source, with an optional history
            // tag at index 5. The long branch reads args[4], so fewer than 5 args will throw.
            if (length != 4) {
                c0_2 wakeLockArgs = new c0_2(6, false);
                Object token = args[0];
                if (!(token instanceof IBinder)) {
                    g_2.u("Bugly.PowerHooker", "createAcquireWakeLockArgs6 args idx 0 not IBinder, %s", token);
                    return null;
                } else {
                    wakeLockArgs.c = (IBinder)token;
                    Object flags = args[1];
                    if (!(flags instanceof Integer)) {
                        g_2.u("Bugly.PowerHooker", "createAcquireWakeLockArgs6 args idx 1 not Integer, %s", flags);
                        return null;
                    } else {
                        wakeLockArgs.b_3 = (Integer)flags;
                        Object tag = args[2];
                        // tag, package name and work source may each be null. A non-null value of
                        // the wrong type rejects the whole call with null. Package name, work
                        // source and history tag are checked only; they are not stored.
                        if (tag != null && !(tag instanceof String)) {
                            g_2.u("Bugly.PowerHooker", "createAcquireWakeLockArgs6 args idx 2 not String, %s", tag);
                            return null;
                        } else {
                            wakeLockArgs.d = (String)tag;
                            Object packageNameArg = args[3];
                            if (packageNameArg != null && !(packageNameArg instanceof String)) {
                                g_2.u("Bugly.PowerHooker", "createAcquireWakeLockArgs6 args idx 3 not String, %s", packageNameArg);
                                return null;
                            } else {
                                String packageName = (String)packageNameArg;
                                Object workSourceArg = args[4];
                                if (workSourceArg != null && !(workSourceArg instanceof WorkSource)) {
                                    g_2.u("Bugly.PowerHooker", "createAcquireWakeLockArgs6 args idx 4 not WorkSource, %s", workSourceArg);
                                    return null;
                                } else {
                                    WorkSource workSource = (WorkSource)workSourceArg;
                                    if (args.length != 5) {
                                        Object historyTagArg = args[5];
                                        if (historyTagArg != null && !(historyTagArg instanceof String)) {
                                            g_2.u("Bugly.PowerHooker", "createAcquireWakeLockArgs6 args idx 5 not String, %s", historyTagArg);
                                            return null;
                                        } else {
                                            String historyTag = (String)historyTagArg;
                                            return wakeLockArgs;
                                        }
                                    } else {
                                        return wakeLockArgs;
                                    }
                                }
                            }
                        }
                    }
                }
            } else if (args.length != 4) {
                g_2.u("Bugly.PowerHooker", "createAcquireWakeLockArgs4 args length invalid : %d", args.length);
                return null;
            } else {
                c0_2 wakeLockArgs = new c0_2(6, false);
                Object tag = args[2];
                if (tag != null && !(tag instanceof String)) {
                    g_2.u("Bugly.PowerHooker", "createAcquireWakeLockArgs6 args idx 2 not String, %s", tag);
                    return null;
                } else {
                    wakeLockArgs.d = (String)tag;
                    Object workSourceArg = args[3];
                    if (workSourceArg != null && !(workSourceArg instanceof WorkSource)) {
                        g_2.u("Bugly.PowerHooker", "createAcquireWakeLockArgs6 args idx 3 not WorkSource, %s", workSourceArg);
                        return null;
                    } else {
                        WorkSource workSource = (WorkSource)workSourceArg;
                        Object first = args[0];
                        // In the 4-arg layout the first two args can appear as (flags, token) or
                        // as (token, flags). The type of args[0] decides which order applies.
                        if (first instanceof Integer) {
                            wakeLockArgs.b_3 = (Integer)first;
                            Object second = args[1];
                            if (!(second instanceof IBinder)) {
                                g_2.u("Bugly.PowerHooker", "createAcquireWakeLockArgs6 args idx 1 not IBinder, %s", second);
                                return null;
                            } else {
                                wakeLockArgs.c = (IBinder)second;
                                return wakeLockArgs;
                            }
                        } else if (!(first instanceof IBinder)) {
                            g_2.u("Bugly.PowerHooker", "createAcquireWakeLockArgs4 args idx 0 not IBinder an Integer, %s", first);
                            return null;
                        } else {
                            wakeLockArgs.c = (IBinder)first;
                            Object second = args[1];
                            if (!(second instanceof Integer)) {
                                g_2.u("Bugly.PowerHooker", "createAcquireWakeLockArgs4 args idx 1 not Integer, %s", second);
                                return null;
                            } else {
                                wakeLockArgs.b_3 = (Integer)second;
                                return wakeLockArgs;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The ScreenshotManager is created once, under a class-wide lock. args is used only by
     * the call that actually creates the manager and is ignored after that.
     */
    public ScreenshotManager getSharedInstance(c0_2 args) {
        ScreenshotManager manager;
        if ((manager = ScreenshotManager.instance) == null) {
            synchronized(HookDispatcherRoles.class) {
                if ((manager = ScreenshotManager.instance) == null) {
                    manager = new ScreenshotManager(args);
                    ScreenshotManager.instance = manager;
                }

                return manager;
            }
        } else {
            return manager;
        }
    }

    @Override
    public File getFile(CacheKey key) {
        return null;
    }

    /**
     * session and manager are not used; this constructor only fixes hookType to 3.
     */
    public HookDispatcherRoles(AccelerateSession session, FragmentManager manager) {
        this.hookType = 3;
    }

    /**
     * Both sides move inward by factor times half the difference between viewport and content
     * size. Example: viewport 100, content 60 and factor 1 give an inset of 20 on each side.
     * Because abs is used, the inset is never negative.
     */
    @Override
    public void insetRect(RectF rect, float factor, ScaleInfo info) {
        // Only left and right are changed; top and bottom stay as they are.
        float halfDiff = Math.abs(info.viewportSize - info.contentSize) / 2.0F;
        rect.left += halfDiff * factor;
        rect.right -= halfDiff * factor;
    }

    @Override
    public void onResponse(NSFunction function, NSResponse response, BaseTransporter transporter) {
    }

    @Override
    public Settings buildConfig(final IntValue config, final JSONObject extra) {
        return createDefaultConfig(config);
    }

    @Override
    public void onCancel(NSFunction function) {
    }

    /**
     * The native xlog call can throw UnsatisfiedLinkError if its library is not loaded. In that
     * case the message is dropped so the signal callback does not fail.
     */
    @Override
    public void f(com.dallevex.mtp.hyns.b channel, com.dallevex.mtp.hyns.e_2 result) {
        String channelName = channel.b;
        // result.c is assumed to hold an r_2. Any other type will throw ClassCastException.
        r_2 error = (r_2) result.c;
        String message = "lorvavel updateRemoteUserInfo channel: " + channelName + "result: errType=" + error.b_3 + " errCode=" + error.c;
        try {
            com.tencent.mars.xlog.Log.i("LorvaVelClient", message);
        } catch (UnsatisfiedLinkError ignore) {
        }
    }

    @Override
    public void flushLog() {
    }

    @Override
    public boolean checkValue(float value) {
        throw new IllegalStateException("not implemented");
    }

    @Override
    public List getLogFiles(long startTime, long endTime, boolean flag) {
        return LoggerAdapterDefaults.getLogFiles(this, startTime, endTime, flag);
    }

    @Override
    public String getPubKey() {
        return LoggerAdapterDefaults.getPubKey(this);
    }

    @Override
    public FallbackValue getFallbackValue() {
        throw new IllegalStateException("not implemented");
    }

    @Override
    public void onError(NSFunction function, NsError error, BaseTransporter transporter) {
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    /**
     * Collapses runs of a repeating frame sequence, such as deep recursion. A frame seen before at
     * lastIndex gives a candidate period of index - lastIndex. If the next period frames match the
     * earlier block, the block is copied only while repeatCount is below 10, and the scan then
     * jumps past it. Example: for A B A B A B with a period of 2, every repeat is kept until the
     * tenth copy of the same block.
     */
    @Override
    public StackTraceElement[] filterStackTrace(StackTraceElement[] elements) {
        // 折叠连续重复的调用帧序列（如递归），同一序列最多保留 10 份
        HashMap positions = new HashMap<>();
        StackTraceElement[] collected = new StackTraceElement[elements.length];
        int count = 0;
        int repeatCount = 1;
        int next;
        for (int index = 0; index < elements.length; index = next + 1) {
            StackTraceElement element = elements[index];
            Integer lastIndex = (Integer) positions.get(element);
            single: {
                if (lastIndex != null) {
                    int start = lastIndex;
                    int period = index - start;
                    // The candidate block must fit inside the array. Otherwise the frame is kept
                    // as a single frame, and repeatCount resets to 1.
                    if (index + period <= elements.length) {
                        int offset = 0;
                        while (true) {
                            if (offset >= period) {
                                int blockLength = index - lastIndex.intValue();
                                if (repeatCount < 10) {
                                    System.arraycopy(elements, index, collected, count, blockLength);
                                    count += blockLength;
                                    repeatCount++;
                                }
                                // blockLength - 1 is added here because the loop header adds 1.
                                // Together they move the next index to the frame just after the
                                // matched block.
                                blockLength--;
                                next = blockLength + index;
                                break single;
                            }
                            if (!elements[start + offset].equals(elements[index + offset])) {
                                break;
                            }
                            offset++;
                        }
                    }
                }
                collected[count] = elements[index];
                count++;
                // Any frame that does not continue a repeat ends the current run. The copy limit
                // of 10 then applies again from scratch to the next repeating block.
                repeatCount = 1;
                next = index;
            }
            // Only the latest position of each frame is stored. The period is therefore always
            // measured against the nearest earlier occurrence.
            positions.put(element, index);
        }

        StackTraceElement[] trimmed = new StackTraceElement[count];
        System.arraycopy(collected, 0, trimmed, 0, count);
        // When nothing was dropped, the caller gets the input array itself, not a copy.
        return count < elements.length ? trimmed : elements;
    }

    @Override
    public boolean isValid(float value) {
        return false;
    }

    @Override
    public boolean isOverflowing(ScaleInfo info) {
        return info.contentSize > info.viewportSize;
    }

    @Override
    public int resolveResourceId(Context context, String name, boolean flag) {
        return ResourceIds.resolve(context, name, flag);
    }

    /**
     * source must be a ParcelFileDescriptor. Any other type throws ClassCastException.
     */
    @Override
    public void setExtractorSource(MediaExtractor extractor, Object source) throws IOException {
        extractor.setDataSource(((ParcelFileDescriptor)source).getFileDescriptor());
    }

    @Override
    public void onInvoke(Method method, Object[] args) {
        // hookType 8 sends calls to the wake lock handler. Every other type is treated as an alarm
        // service call.
        switch(this.hookType) {
        case 8:
            this.handleWakeLockInvoke(method, args);
            return;
        default:
            break;
        }

        String name = method.getName();
        int index = 0;
        Log.v("Bugly.AlarmHooker", String.format("onServiceMethodInvoke: method name %s", name));
        // set, setRepeating and setInexactRepeating all go to the same dispatchSet path. Only
        // remove is parsed here, and any other method name is ignored.
        if (!method.getName().equals("set") && !method.getName().equals("setRepeating") && !method.getName().equals("setInexactRepeating")) {
            if (method.getName().equals("remove")) {
                CancelArgs cancelArgs = null;
                if (args == null) {
                    g_2.u("Bugly.AlarmHooker", "createCancelArgs args null");
                    cancelArgs = null;
                } else {
                    int apiLevel = Build.VERSION.SDK_INT;
                    String codeName = Build.VERSION.CODENAME;
                    String versionRelease = Build.VERSION.RELEASE;
                    g_2.k("Bugly.AlarmHooker", "createCancelArgs apiLevel:%d, codeName:%s, versionRelease:%s", apiLevel, codeName, versionRelease);
                    int length = args.length;
                    g_2.k("Bugly.AlarmHooker", "createCancelArgsAccordingToArgsLength: length:%s", length);
                    // remove is accepted with 1 or 2 args. In both cases only args[0] is used, and
                    // it must be a PendingIntent or null.
                    if (length != 1) {
                        if (args.length != 2) {
                            g_2.u("Bugly.AlarmHooker", "createCancelArgs2 args length invalid : %d", args.length);
                            cancelArgs = null;
                        } else {
                            cancelArgs = new CancelArgs();
                            Object operation = args[0];
                            if (operation != null && !(operation instanceof PendingIntent)) {
                                g_2.u("Bugly.AlarmHooker", "createCancelArgs2 args idx 0 not PendingIntent, %s", operation);
                                cancelArgs = null;
                            } else {
                                cancelArgs.pendingIntent = (PendingIntent)operation;
                            }
                        }
                    } else if (args.length != 1) {
                        g_2.u("Bugly.AlarmHooker", "createCancelArgs1 args length invalid : %d", args.length);
                        cancelArgs = null;
                    } else {
                        cancelArgs = new CancelArgs();
                        Object operation = args[0];
                        if (operation != null && !(operation instanceof PendingIntent)) {
                            g_2.u("Bugly.AlarmHooker", "createCancelArgs1 args idx 0 not PendingIntent, %s", operation);
                            cancelArgs = null;
                        } else {
                            cancelArgs.pendingIntent = (PendingIntent)operation;
                        }
                    }
                }

                if (cancelArgs != null) {
                    // The listener list is walked while holding the AlarmMonitor class lock. Code
                    // that changes AlarmMonitor.listeners must use the same lock, or the index
                    // loop may miss entries or read past the end.
                    synchronized(AlarmMonitor.class) {
                        while(true) {
                            ArrayList listeners = AlarmMonitor.listeners;
                            if (index >= listeners.size()) {
                                break;
                            }

                            ((AlarmListener) listeners.get(index)).onAlarmRemove((PendingIntent)cancelArgs.pendingIntent);
                            ++index;
                        }
                    }
                } else {
                    g_2.u("Bugly.AlarmHooker", "dispatchCancel cancelArgs null");
                }
            }
        } else {
            AlarmMonitor.dispatchSet(args);
        }

    }

    @Override
    public void clearList(Object list) {
        ((List)list).clear();
    }

    @Override
    public void printDiagnoseLog(String tag, String message, final Throwable cause) {
        BuglyIdManager.LOG.logFormatted(3, tag, message);
        if (cause != null) {
            Logger2 logger = BuglyIdManager.LOG;
            logger.errorWithStack(message, cause);
        }
    }

    @Override
    public ScaleInfo computeScaledRect(float ratio, float minValue, float maxValue, float width, float baseWidth, float height, float baseHeight) {
        float scale = ScaleMath.computeScale(baseWidth, baseHeight, minValue, maxValue, ratio, true);
        float scaleX = scale / baseWidth;
        float scaleY = scale / baseHeight;
        return new ScaleInfo(scaleX, scaleY, width * scaleX, scale, height * scaleY, scale);
    }

    @Override
    public float getDefaultScale() {
        return 1.0F;
    }

    @Override
    public int resolveLocalResourceId(Context context, String name) {
        return ResourceIds.resolveLocal(context, name);
    }

    @Override
    public void setColorLevel(int level) {
    }

    @Override
    public float getMinValue() {
        return 0.0F;
    }

    @Override
    public boolean test(Object value) {
        return false;
    }

    @Override
    public void setMetadataSource(MediaMetadataRetriever retriever, Object source) {
        retriever.setDataSource(((ParcelFileDescriptor)source).getFileDescriptor());
    }

    @Override
    public void onProgress(NSFunction function, int progress) {
    }

    @Override
    public void onCallback(CacheKey key, PendingRequest request) {
    }

    public float getScaleFactor(float value) {
        return 1.0F;
    }

    private final void handleWakeLockInvoke(Method method, Object[] args) {
        String name = method.getName();
        int index = 0;
        Log.v("Bugly.PowerHooker", String.format("onServiceMethodInvoke: method name %s", name));
        if (method.getName().equals("acquireWakeLock")) {
            c0_2 wakeLockArgs = createAcquireWakeLockArgs(args);
            if (wakeLockArgs == null) {
                g_2.u("Bugly.PowerHooker", "dispatchAcquireWakeLock AcquireWakeLockArgs null");
            } else {
                // The event is built and delivered under the WakeLockMonitor class lock, so
                // listener changes and dispatch do not interleave. Code that changes
                // WakeLockMonitor.listeners must use the same lock.
                synchronized(WakeLockMonitor.class) {
                    WakeLockEvent2 event = new WakeLockEvent2();
                    event.flags = wakeLockArgs.b_3;
                    event.tag = (String) wakeLockArgs.d;
                    event.token = (IBinder) wakeLockArgs.c;
                    while (index < WakeLockMonitor.listeners.size()) {
                        ((BatteryWakeLockListener) WakeLockMonitor.listeners.get(index)).onAcquireWakeLock(event);
                        ++index;
                    }

                }
            }
        }

        // This is a separate check, not an else branch. A method name can only match one of the
        // two names, so at most one dispatch runs.
        if (method.getName().equals("releaseWakeLock")) {
            WakeLockMonitor.dispatchRelease(args);
        }

    }

    // 分段线性插值，按输入的绝对值查表并保留原符号
    public static final float interpolate(float value, float[] inputs, float[] outputs) {
        float magnitude = Math.abs(value);
        float sign = Math.signum(value);
        int position = Arrays.binarySearch(inputs, magnitude);
        if (position >= 0) {
            return sign * outputs[position];
        } else {
            // binarySearch returns -(insertionPoint) - 1 when the key is missing. This line
            // recovers the insertion point, which is the index of the first input larger than the
            // magnitude.
            int upper = -(position + 1);
            int lower = upper - 1;
            // Past the last input, the result is extrapolated along the line through the origin
            // and the last point. Example: inputs {1, 2}, outputs {10, 30}, and value 4 give 30 /
            // 2 * 4 = 60. value keeps its sign, so no multiply by sign is needed here. A last
            // input of 0 returns 0 so that the division cannot blow up.
            if (lower >= inputs.length - 1) {
                float lastInput = inputs[inputs.length - 1];
                float lastOutput = outputs[inputs.length - 1];
                return lastInput == 0.0F ? 0.0F : lastOutput / lastInput * value;
            } else {
                float lowerInput;
                float upperInput;
                float lowerOutput;
                float upperOutput;
                // Below the first input, the segment starts from (0, 0), so small magnitudes scale
                // toward zero.
                if (lower == -1) {
                    upperInput = inputs[0];
                    upperOutput = outputs[0];
                    lowerInput = 0.0F;
                    lowerOutput = 0.0F;
                } else {
                    lowerInput = inputs[lower];
                    upperInput = inputs[upper];
                    lowerOutput = outputs[lower];
                    upperOutput = outputs[upper];
                }

                float fraction;
                // Duplicate input points would divide by zero, so the lower output is used
                // instead.
                if (lowerInput == upperInput) {
                    fraction = 0.0F;
                } else {
                    fraction = (magnitude - lowerInput) / (upperInput - lowerInput);
                }

                fraction = Math.max(0.0F, Math.min(1.0F, fraction));
                return ((upperOutput - lowerOutput) * fraction + lowerOutput) * sign;
            }
        }
    }

    /**
     * This lists every file in LogPaths.logDir, and the time bounds are not applied.
     */
    @Override
    public List getLogFiles(long startTime, long endTime) {
        File logDir = new File(LogPaths.logDir);
        ArrayList list = new ArrayList<>();
        File[] files = logDir.listFiles();
        v0_2 iterator = ArrayIterators.iterate(files != null ? files : new File[0]);
        while (iterator.hasNext()) {
            list.add((File) iterator.next());
        }
        return list;
    }

    /**
     * The pool created here is not kept, so only its constructor's side effects remain. The
     * PoolRegistry initialisation step then runs on every construction.
     */
    public HookDispatcherRoles() {
        this.hookType = 2;
        new SizedPool(16);
        PoolRegistry.ensureInit();
    }
}
