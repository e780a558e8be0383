/*
 * Static helpers that start background handler threads, write logs, check configuration, zip log
 * files, send HTTP requests, capture view details and raise index and serialization errors. The
 * dump and monitor threads are created lazily and shared through LooperHolder, and printLog
 * creates its own log thread in logHandler; later calls reuse these threads. httpPostWithRetry
 * builds each attempt with openConnection2 and reads a 200 response through readStream.
 * zipLogFiles fills one archive from listed files via zipFileEntry and from the log directory via
 * zipDirectory. formatThrowablePair builds on throwableToString, and isAppInfoReady and
 * getConfigErrors check the same config fields.
 */
package app.monitor;

import oz.AppVersionHelper;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.VectorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.Layout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.log.LogAdapter;
import app.log.LogHolder;
import app.log.LogWriteTask;
import app.log.TaggedLog;
import config.ConfigHolder;
import replay.GenericViewInfo;
import replay.TextViewInfo;
import replay.ViewInfo;
import settings.AppConfig;
import logging.Logger2;
import logging.MessageTuple;
import app.monitor5.BuglyContext;
import kotlin.text.StringsKt;
import text.StringUtils;
import threads.LooperHolder;
import kotlin.jvm.internal.Intrinsics;

public abstract class AppUtils {
    /**
     * zipLogFiles adds this directory recursively to the archive when it exists, so it must be set
     * before zipLogFiles runs.
     */
    public static String logFilePath;
    public static Logger2 logger;
    /**
     * Set by the first printLog call that passes the writer check and reused afterwards, so every
     * queued log write runs in posting order on one thread.
     */
    public static Handler logHandler;

    /**
     * A zero delay posts at once and any other delay goes through postDelayed. A null handler
     * means the runnable is dropped without any error.
     */
    public static void postTask(Runnable runnable, long delayMillis, Handler handler) {
        if (delayMillis == 0) {
            if (handler != null) {
                handler.post(runnable);
            }
        } else if (handler != null) {
            handler.postDelayed(runnable, delayMillis);
        }
    }

    /**
     * Copies the stream in 4 KB chunks until read returns -1. An IOException is logged and the
     * bytes read so far are returned, so callers get a possibly partial array rather than an
     * exception. The stream is not closed here.
     */
    public static byte[] readStream(InputStream stream) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        try {
            byte[] buffer = new byte[4096];
            while (true) {
                int read = stream.read(buffer);
                if (read == -1) {
                    break;
                }
                output.write(buffer, 0, read);
            }
        } catch (IOException e) {
            Log.e("Network", "read", e);
        }
        return output.toByteArray();
    }

    public static void postToDumpThread(long delayMillis, Runnable runnable) {
        Intrinsics.checkNotNullParameter(runnable, "task");
        // The looper is created lazily with double-checked locking, so only one "VelleVel_Dump"
        // thread is ever started. The handler itself is assigned without a lock, so two threads
        // racing here may each create a Handler on that same looper; that is harmless.
        if (LooperHolder.dumpHandler == null) {
            if (LooperHolder.dumpLooper == null) {
                synchronized (LooperHolder.class) {
                    if (LooperHolder.dumpLooper == null) {
                        HandlerThread handlerThread = new HandlerThread("VelleVel_Dump");
                        handlerThread.start();
                        LooperHolder.dumpLooper = handlerThread.getLooper();
                    }
                }
            }
            Looper looper = LooperHolder.dumpLooper;
            Intrinsics.checkNotNull(looper);
            LooperHolder.dumpHandler = new Handler(looper);
        }
        postTask(runnable, delayMillis, LooperHolder.dumpHandler);
    }

    public static void postToMonitorThread(long delayMillis, Runnable runnable) {
        Intrinsics.checkNotNullParameter(runnable, "task");
        if (LooperHolder.monitorHandler == null) {
            // This uses the same lazily created monitor looper as getMonitorLooper, so repeated
            // calls share a single "VelleVel_Monitor" thread.
            LooperHolder.monitorHandler = new Handler(getMonitorLooper());
        }
        postTask(runnable, delayMillis, LooperHolder.monitorHandler);
    }

    public static final String formatFloat(float value) {
        // NaN and the infinities are handled first because the int cast below would turn NaN into
        // 0 and an infinity into Integer.MAX_VALUE or MIN_VALUE.
        if (Float.isNaN(value)) {
            return "NaN";
        }
        if (Float.isInfinite(value)) {
            if (value < 0.0f) {
                return "-Infinity";
            }
            return "Infinity";
        }
        // decimalPlaces is always 1, so the factor is 10. For 2.96 the scaled 29.6 truncates to
        // 29, the dropped 0.6 rounds it up to 30, and 3.0 prints as "3.0". For 3.14159 the dropped
        // 0.4159 keeps 31, giving "3.1".
        int decimalPlaces = Math.max(1, 0);
        float scaleFactor = (float) Math.pow(10.0f, decimalPlaces);
        float scaledValue = value * scaleFactor;
        int intPart = (int) scaledValue;
        // The int cast truncates toward zero, and this check adds one when the dropped fraction is
        // at least one half.
        if (scaledValue - intPart >= 0.5f) {
            intPart++;
        }
        float result = intPart / scaleFactor;
        if (decimalPlaces > 0) {
            return String.valueOf(result);
        }
        return String.valueOf((int) result);
    }

    /**
     * Levels 3 to 6 go to Log.d, Log.i, Log.w and Log.e. Any other level skips logcat but is still
     * queued to the log writer. Nothing happens at all until the app's start has set the log
     * writer (LogStore.formatter, beside the log root).
     */
    public static void printLog(int level, String tag, String message) {
        if (vellevel.LogStore.formatter != null) {
            // These defaults replace a null tag or message only for logcat. The queued
            // LogWriteTask still gets the original tag and message.
            String safeTag = "acc_default";
            String safeMessage = "";
            if (level != 3) {
                if (level != 4) {
                    if (level != 5) {
                        if (level == 6) {
                            Log.e(tag != null ? tag : safeTag, message != null ? message : safeMessage);
                        }
                    } else {
                        Log.w(tag != null ? tag : safeTag, message != null ? message : safeMessage);
                    }
                } else {
                    Log.i(tag != null ? tag : safeTag, message != null ? message : safeMessage);
                }
            } else {
                Log.d(tag != null ? tag : safeTag, message != null ? message : safeMessage);
            }
            // The log thread is created on the first call and stored in logHandler, so later calls
            // skip this block and post to the same thread.
            Handler activeHandler = logHandler;
            if (activeHandler == null) {
                try {
                    HandlerThread thread = new HandlerThread("acc-log");
                    thread.start();
                    Looper looper = thread.getLooper();
                    if (looper != null) {
                        logHandler = new Handler(looper);
                    } else {
                        thread.quit();
                    }
                } catch (StackOverflowError error) {
                    TaggedLog.LOGGER.logCrash(5, error.getMessage(), error);
                }
                activeHandler = logHandler;
            }
            // Posting hands the write to the log thread, so printLog returns without waiting for
            // the write to finish.
            activeHandler.post(new LogWriteTask(tag, level, message, 0));
        }
    }

    // Clamps the value to [0, 1] and stores it; stores NaN when it was out of range beyond a small tolerance.
    public static final int storeClampedFraction(float value, float[] buffer, int index) {
        float clamped = 0.0f;
        // Negative values become 0 here. NaN fails the comparison and is kept, so it ends up
        // stored as NaN and the method returns 0.
        if (!(value < 0.0f)) {
            clamped = value;
        }
        float finalValue = clamped > 1.0f ? 1.0f : clamped;
        float diff = finalValue - value;
        // For 0.5 the value is stored as is and 1 is returned. For 1.5 the clamp gives 1.0 with a
        // gap of 0.5, so NaN is stored and 0 is returned. For -0.0000005 the clamp gives 0 with a
        // gap of 5e-7, which is under the tolerance, so 0 is stored and 1 is returned.
        if ((diff >= 0.0f ? diff : -diff) > 1.05E-6f) {
            finalValue = Float.NaN;
        }
        buffer[index] = finalValue;
        return Float.isNaN(finalValue) ? 0 : 1;
    }

    /**
     * Does nothing until the context instance exists. With isPro the fixed pro channel is used;
     * otherwise the channel follows the instance's oaMode flag.
     */
    public static void reportToBugly(long value1, long value2, boolean isPro) {
        if (BuglyContext.peekInstance() == null) {
            return;
        }
        String channel;
        if (isPro) {
            channel = "BuglyPro";
        } else {
            BuglyContext instance = BuglyContext.peekInstance();
            channel = instance.oaMode ? "BuglyOA" : "BuglyQQ";
        }
        // value2 is passed first and value1 second, which reverses the order of this method's
        // parameters.
        ReportDispatcher.getInstance().submit(new ReportMessage(value2, value1, channel));
    }

    /**
     * Returns false whenever appInstance is unset, without touching appConfig. Otherwise it first
     * fills a missing appVersion and deviceId into the shared appConfig as a side effect, and only
     * then checks readiness.
     */
    public static boolean isAppInfoReady() {
        if (ConfigHolder.appInstance != null) {
            AppConfig appConfig = ConfigHolder.appConfig;
            if (TextUtils.isEmpty(appConfig.appVersion)) {
                appConfig.appVersion = AppVersionHelper.getAppVersion(ConfigHolder.appInstance.getApplicationContext());
            }
            // deviceId comes from the helper's defaultVersion, which falls back to metaBuildNumber
            // after parseMetaData runs. The value may still be empty, and deviceId is not part of
            // the readiness result.
            if (TextUtils.isEmpty(appConfig.deviceId)) {
                Context appContext = ConfigHolder.appInstance.getApplicationContext();
                if (TextUtils.isEmpty(AppVersionHelper.defaultVersion)) {
                    AppVersionHelper.parseMetaData(appContext);
                    if (!TextUtils.isEmpty(AppVersionHelper.metaBuildNumber)) {
                        AppVersionHelper.defaultVersion = AppVersionHelper.metaBuildNumber;
                    }
                }
                appConfig.deviceId = AppVersionHelper.defaultVersion;
            }
            // Ready means appId, appKey and appVersion are all non-empty.
            return !TextUtils.isEmpty(appConfig.appId) && !TextUtils.isEmpty(appConfig.appKey) && !TextUtils.isEmpty(appConfig.appVersion);
        }
        return false;
    }

    /**
     * Accepts 0 <= startIndex <= endIndex <= size, so an empty range with equal indices passes.
     * With start 2, end 5 and size 4 the bounds check throws IndexOutOfBoundsException. With start
     * 3, end 1 and size 4 the order check throws IllegalArgumentException. The bounds check runs
     * first, so a range that is both out of bounds and reversed reports the bounds error.
     */
    public static void checkStartIndex(int startIndex, int endIndex, int size) {
        if (startIndex < 0 || endIndex > size) {
            throw new IndexOutOfBoundsException(com.tencent.beacon.pack.d_2.q(startIndex, endIndex, "startIndex: ", ", endIndex: ", ", size: ").append(size).toString());
        }
        if (startIndex > endIndex) {
            throw new IllegalArgumentException(StringUtils.formatIndices("startIndex: ", startIndex, endIndex, " > endIndex: "));
        }
    }

    /**
     * Valid radixes are 2 through 36 inclusive, so both 1 and 37 throw IllegalArgumentException.
     */
    public static void checkRadix(int radix) {
        if (2 > radix || radix >= 37) {
            throw new IllegalArgumentException(androidx.activity.b.t(radix, "radix ", " was not in valid range ").append(new kotlin.ranges.IntRange(2, 36)).toString());
        }
    }

    /**
     * Follows the same rules and check order as checkStartIndex, with fromIndex and toIndex named
     * in the messages.
     */
    public static void checkFromToIndex(int fromIndex, int toIndex, int size) {
        if (fromIndex < 0 || toIndex > size) {
            throw new IndexOutOfBoundsException(com.tencent.beacon.pack.d_2.q(fromIndex, toIndex, "fromIndex: ", ", toIndex: ", ", size: ").append(size).toString());
        }
        if (fromIndex > toIndex) {
            throw new IllegalArgumentException(StringUtils.formatIndices("fromIndex: ", fromIndex, toIndex, " > toIndex: "));
        }
    }

    /**
     * Recurses into subdirectories, and each file's entry path is its relative path under name. If
     * this directory cannot be listed, files is null and nothing is added for it.
     */
    public static void zipDirectory(File file, String name, ZipOutputStream zipOutputStream) throws IOException {
        Intrinsics.checkNotNullParameter(name, "baseName");
        File[] files = file.listFiles();
        byte[] buffer = new byte[1024];
        java.util.Iterator it = kotlin.jvm.internal.ArrayIteratorKt.iterator(files != null ? files : new File[0]);
        while (it.hasNext()) {
            File current = (File) it.next();
            // Subdirectories recurse with the name extended by a separator, which keeps nesting in
            // the entry paths. An empty subdirectory adds no entry at all, because only files
            // create entries.
            if (current.isDirectory()) {
                zipDirectory(current, name + File.separator + current.getName(), zipOutputStream);
            } else {
                FileInputStream fileInputStream = new FileInputStream(current);
                zipOutputStream.putNextEntry(new ZipEntry(StringUtils.concatThree(name, File.separator, current.getName())));
                while (true) {
                    int count = fileInputStream.read(buffer);
                    // count <= 0 ends the copy once the file is exhausted, and the input stream is
                    // then closed before the next file.
                    if (count <= 0) {
                        break;
                    }
                    zipOutputStream.write(buffer, 0, count);
                }
                fileInputStream.close();
            }
        }
    }

    /**
     * Prefixes the entry name with index + 1, so the file at list position 0 named app.log becomes
     * 1app.log. Files with the same name from different folders therefore get distinct entries.
     * index must be non-null, and the file stream is closed once read reports the end.
     */
    public static void zipFileEntry(File file, String entryName, ZipOutputStream zipOutputStream, Integer index) throws IOException {
        byte[] buffer = new byte[1024];
        FileInputStream fileInputStream = new FileInputStream(file);
        zipOutputStream.putNextEntry(new ZipEntry((index.intValue() + 1) + entryName));
        while (true) {
            int count = fileInputStream.read(buffer);
            if (count <= 0) {
                fileInputStream.close();
                return;
            }
            zipOutputStream.write(buffer, 0, count);
        }
    }

    /**
     * Returns an empty string for null. The message line appears only when the message is
     * non-empty. It is followed by stack frames, each indented by two tabs. Neither the exception
     * class nor any cause is included.
     */
    public static String throwableToString(Throwable throwable) {
        if (throwable == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(throwable.getMessage())) {
            builder.append("message: ");
            builder.append(throwable.getMessage());
            builder.append("\n");
        }
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        // The loop stops at 20 frames, so a 50-frame trace keeps only its first 20.
        for (int i = 0; i < stackTrace.length && i < 20; i++) {
            StackTraceElement element = stackTrace[i];
            if (element != null) {
                builder.append("\t\t");
                builder.append(element.toString());
                builder.append("\n");
            }
        }
        return builder.toString();
    }

    /**
     * Puts the message first, then a newline and the trace text. With an empty message and a
     * throwable the result starts with a newline; with neither it is empty. pair itself must be
     * non-null.
     */
    public static String formatThrowablePair(MessageTuple pair) {
        Throwable throwable = pair.throwable;
        String message = pair.message;
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(message)) {
            builder.append(message);
        }
        if (throwable != null) {
            builder.append("\n");
            builder.append(throwableToString(throwable));
        }
        return builder.toString();
    }

    /**
     * Plays a property animation of the view's reveal info toward the target circle together with
     * the platform circular reveal. The view must also be a View for the cast below, and
     * getRevealInfo must be non-null. The platform reveal starts from the current radius.
     */
    public static AnimatorSet createRevealAnimator(com.google.android.material.circularreveal.CircularRevealWidget view, float x, float y, float finalRadius) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofObject(view, com.google.android.material.circularreveal.CircularRevealWidget.CircularRevealProperty.CIRCULAR_REVEAL, com.google.android.material.circularreveal.CircularRevealWidget.CircularRevealEvaluator.CIRCULAR_REVEAL, new com.google.android.material.circularreveal.CircularRevealWidget.RevealInfo(x, y, finalRadius));
        com.google.android.material.circularreveal.CircularRevealWidget.RevealInfo revealInfo = view.getRevealInfo();
        if (revealInfo == null) {
            throw new IllegalStateException("Caller must set a non-null RevealInfo before calling this.");
        }
        float currentRadius = revealInfo.radius;
        // The centre coordinates are truncated to int for the platform call, while the property
        // animation keeps the float values.
        Animator animator = ViewAnimationUtils.createCircularReveal((View) view, (int) x, (int) y, currentRadius, finalRadius);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(objectAnimator, animator);
        return animatorSet;
    }

    // appHelper is only tested for null (no caller in the tree says which of app.network.AppHelper's
    // merged roles it was), so it is taken as a plain Object.
    public static HttpURLConnection openConnection2(String connect, int contentLength, Object appHelper) throws IOException {
        // The 10 s connect timeout is always set. The 60 s read timeout is set only when appHelper
        // is non-null; otherwise the connection's default applies.
        HttpURLConnection connection = (HttpURLConnection) new URL(connect).openConnection();
        connection.setConnectTimeout(10000);
        if (appHelper != null) {
            connection.setReadTimeout(60000);
        }
        connection.setUseCaches(false);
        // A positive contentLength switches to POST with output enabled; zero or a negative value
        // uses GET.
        if (contentLength > 0) {
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/multipart-formdata");
        } else {
            connection.setRequestMethod("GET");
        }
        // These two fixed headers are added to every connection, whatever the method.
        connection.setRequestProperty("ns_v", "1.10.1377");
        connection.setRequestProperty("ns_pf", "adr");
        return connection;
    }

    /**
     * Builds one string with a note for each missing setting, in this order: app instance, then id
     * or key, then version. It returns "" when everything is present. Unlike isAppInfoReady, it
     * does not try to fill appVersion, so calling it before that method can report a version that
     * isAppInfoReady would otherwise have found.
     */
    public static String getConfigErrors() {
        String errors = ConfigHolder.appInstance == null ? "you should set PROPERTY_KEY_APP_INSTANCE. " : "";
        AppConfig appConfig = ConfigHolder.appConfig;
        if (TextUtils.isEmpty(appConfig.appId) || TextUtils.isEmpty(appConfig.appKey)) {
            errors = errors + "you should set PROPERTY_KEY_APP_ID. ";
        }
        if (TextUtils.isEmpty(appConfig.appVersion)) {
            errors = StringUtils.concat(errors, "we can not get your app version, you should set PROPERTY_KEY_APP_VERSION ");
        }
        return errors;
    }

    /**
     * Equal chars match at once. With ignoreCase they also match when their uppercase forms agree,
     * or when those uppercase forms agree after lowercasing, which covers characters whose case
     * mappings are not one-to-one. 'a' and 'A' give false without ignoreCase and true with it.
     */
    public static final boolean charEqualsIgnoreCase(char char1, char char2, boolean ignoreCase) {
        if (char1 == char2) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        char upper1 = Character.toUpperCase(char1);
        char upper2 = Character.toUpperCase(char2);
        return upper1 == upper2 || Character.toLowerCase(upper1) == Character.toLowerCase(upper2);
    }

    /**
     * Never returns normally: throwSubtypeNotRegistered throws, and the throw null after it raises
     * NullPointerException if it is ever reached. name is the subtype name put into the error.
     */
    public static final void throwSerializerNotFound(kotlinx.serialization.internal.AbstractPolymorphicSerializer serializationContext, kotlinx.serialization.encoding.CompositeDecoder composableFn, String name) {
        Intrinsics.checkNotNullParameter(serializationContext, "<this>");
        kotlinx.serialization.modules.SerializersModule module = composableFn.getSerializersModule();
        kotlin.reflect.KClass baseClassRef = serializationContext.getBaseClass();
        module.getClass();
        Intrinsics.checkNotNullParameter(baseClassRef, "baseClass");
        kotlin.jvm.internal.TypeIntrinsics.beforeCheckcastToFunctionOfArity(null, 1);
        kotlinx.serialization.internal.AbstractPolymorphicSerializerKt.throwSubtypeNotRegistered(name, baseClassRef);
        throw null;
    }

    /**
     * Takes the same error path as throwSerializerNotFound, but on the encoding side. The reported
     * name is the value class's simple name, or the class's string form when it has no simple
     * name, as with an anonymous class.
     */
    public static final void throwSerializerForValue(kotlinx.serialization.internal.AbstractPolymorphicSerializer serializationContext, kotlinx.serialization.encoding.Encoder valueContext, Object instance) {
        Intrinsics.checkNotNullParameter(serializationContext, "<this>");
        Intrinsics.checkNotNullParameter(instance, "value");
        kotlinx.serialization.modules.SerializersModule module = valueContext.getSerializersModule();
        kotlin.reflect.KClass baseClassRef = serializationContext.getBaseClass();
        module.getClass();
        Intrinsics.checkNotNullParameter(baseClassRef, "baseClass");
        if (baseClassRef.isInstance(instance)) {
            kotlin.jvm.internal.TypeIntrinsics.beforeCheckcastToFunctionOfArity(null, 1);
        }
        kotlin.reflect.KClass kClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(instance.getClass());
        String name = kClass.getSimpleName();
        if (name == null) {
            name = String.valueOf(kClass);
        }
        kotlinx.serialization.internal.AbstractPolymorphicSerializerKt.throwSubtypeNotRegistered(name, baseClassRef);
        throw null;
    }

    // Limits the bounds to the packable range before packing them into one long.
    public static long computeBufferSize(int maxForB, int desiredFallback, int maxForA, int maxForC) {
        // Both bounds are capped at 262142, except that a maxForC of Integer.MAX_VALUE stays
        // unbounded. checkedSize is that capped maxForC, or the capped maxForA when maxForC is
        // unbounded.
        int safeC = Math.min(maxForA, 262142);
        int safeMax = maxForC == Integer.MAX_VALUE ? Integer.MAX_VALUE : Math.min(maxForC, 262142);
        int checkedSize = safeMax == Integer.MAX_VALUE ? safeC : safeMax;
        int limit = 262142;
        // A larger checkedSize gives a smaller limit for the other pair: below 8191 the limit is
        // 262142, below 32767 it is 65534, below 65535 it is 32766, and below 262143 it is 8190.
        // For example, maxForC 10000 gives a limit of 65534, so a maxForB of 100000 becomes 65534,
        // and so does a desiredFallback of 70000.
        if (checkedSize >= 8191) {
            if (checkedSize < 32767) {
                limit = 65534;
            } else if (checkedSize < 65535) {
                limit = 32766;
            } else if (checkedSize < 262143) {
                limit = 8190;
            } else {
                l3.b.k(checkedSize);
                throw new androidx.emoji2.text.flatbuffer.a_2();
            }
        }
        // Integer.MAX_VALUE passes through as the unbounded marker instead of being capped.
        int safeFallback = desiredFallback == Integer.MAX_VALUE ? Integer.MAX_VALUE : Math.min(limit, desiredFallback);
        return l3.b.a(Math.min(limit, maxForB), safeFallback, safeC, safeMax);
    }

    // Same as computeBufferSize with the roles of the two bound pairs swapped.
    public static long computeBufferSizeReversed(int maxForC, int desiredFallback, int maxForA, int maxForB) {
        // Here desiredFallback decides the limit: it is capped at 262142 unless unbounded, and
        // maxForC's capped value is used when it is unbounded. For example, desiredFallback 40000
        // gives a limit of 32766, so maxForA 50000 becomes 32766 while maxForB 1000 stays 1000.
        int safeC = Math.min(maxForC, 262142);
        int safeA = desiredFallback == Integer.MAX_VALUE ? Integer.MAX_VALUE : Math.min(desiredFallback, 262142);
        int checkedSize = safeA == Integer.MAX_VALUE ? safeC : safeA;
        int limit = 262142;
        if (checkedSize >= 8191) {
            if (checkedSize < 32767) {
                limit = 65534;
            } else if (checkedSize < 65535) {
                limit = 32766;
            } else if (checkedSize < 262143) {
                limit = 8190;
            } else {
                l3.b.k(checkedSize);
                throw new androidx.emoji2.text.flatbuffer.a_2();
            }
        }
        int safeB = maxForB == Integer.MAX_VALUE ? Integer.MAX_VALUE : Math.min(limit, maxForB);
        return l3.b.a(safeC, safeA, Math.min(limit, maxForA), safeB);
    }

    // A view is masked unless tagged "bugly-unmask" / "unmask" or its class or a superclass is listed as unmasked.
    public static ViewInfo captureViewInfo(View view, ViewInfo parentInfo, androidx.appcompat.widget.c0_2 options) {
        // The second item of eventParam says whether this view can be masked at all; when it is
        // false the view is never masked. The third item is the visibility rectangle passed to
        // every returned info.
        kotlin.Triple eventParam = androidx.core.os.j_2.q(view);
        boolean supportMask = ((Boolean) eventParam.getSecond()).booleanValue();
        Rect visibilityRect = (Rect) eventParam.getThird();
        boolean masked = true;
        float defaultOffset = 0.0f;
        if (!supportMask) {
            masked = false;
        } else {
            Object tag = view.getTag();
            String tagStr = tag instanceof String ? (String) tag : null;
            if (tagStr != null) {
                String lowerStr = tagStr.toLowerCase();
                Intrinsics.checkNotNullExpressionValue(lowerStr, "this as java.lang.String).toLowerCase()");
                if (StringsKt.startsWith(lowerStr, "bugly-unmask", false)) {
                    masked = false;
                }
            }
            if (masked) {
                if (Intrinsics.areEqual(view.getTag(3689), "unmask")) {
                    masked = false;
                } else {
                    if (view.getParent() != null) {
                        Intrinsics.checkNotNullExpressionValue(view.getParent(), "this.parent");
                    }
                    // Matching uses getName, so the set must hold fully qualified class names. The
                    // walk ends at the first match or after Object, whose superclass is null.
                    Class current = view.getClass();
                    CopyOnWriteArraySet unmaskClasses = (CopyOnWriteArraySet) options.c;
                    Intrinsics.checkNotNullExpressionValue(unmaskClasses, "options.unmaskViewClasses");
                    while (true) {
                        if (current == null) {
                            break;
                        }
                        if (unmaskClasses.contains(current.getName())) {
                            masked = false;
                            break;
                        }
                        current = current.getSuperclass();
                    }
                }
            }
        }
        // TextView is checked before ImageView and the generic case. Each branch adds the parent
        // info's elevation field to the view's own elevation, so a parent at 4 and a child at 2
        // give 6.
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            Layout layoutInfo = textView.getLayout();
            // ORing with -16777216 (0xFF000000) sets the alpha byte to full, so the stored text
            // colour is always opaque.
            int textColor = textView.getCurrentTextColor() | -16777216;
            int paddingLeft = textView.getTotalPaddingLeft();
            int paddingTop = textView.getTotalPaddingTop();
            textView.getX();
            textView.getY();
            int width = textView.getWidth();
            int height = textView.getHeight();
            float baseOffset = parentInfo != null ? parentInfo.elevation : defaultOffset;
            float z = textView.getElevation() + baseOffset;
            return new TextViewInfo(layoutInfo, textColor, paddingLeft, paddingTop, width, height, z, parentInfo, masked, visibilityRect);
        }
        if (view instanceof ImageView) {
            ImageView imageView = (ImageView) view;
            imageView.getX();
            imageView.getY();
            int width = imageView.getWidth();
            int height = imageView.getHeight();
            float baseOffset = parentInfo != null ? parentInfo.elevation : defaultOffset;
            float z = imageView.getElevation() + baseOffset;
            boolean canShowMask = false;
            // For an image view, masked alone is not enough; the drawable must also look like real
            // image content. Null, inset, colour, vector and gradient drawables give no mask. A
            // bitmap drawable needs a live bitmap larger than 10 pixels on both sides, so an 8x100
            // bitmap stays unmasked. Any other drawable type is masked.
            if (masked) {
                Drawable drawable = imageView.getDrawable();
                boolean isValid = false;
                if (drawable != null) {
                    boolean isImageContent = true;
                    if (drawable instanceof InsetDrawable || drawable instanceof ColorDrawable || drawable instanceof VectorDrawable || drawable instanceof GradientDrawable) {
                        isImageContent = false;
                    }
                    if (isImageContent) {
                        if (drawable instanceof BitmapDrawable) {
                            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                            if (bitmap != null && !bitmap.isRecycled() && bitmap.getHeight() > 10 && bitmap.getWidth() > 10) {
                                isValid = true;
                            }
                        } else {
                            isValid = true;
                        }
                    }
                }
                if (isValid) {
                    canShowMask = true;
                }
            }
            return new GenericViewInfo(width, height, z, parentInfo, canShowMask, visibilityRect);
        }
        view.getX();
        view.getY();
        int width = view.getWidth();
        int height = view.getHeight();
        float baseOffset = parentInfo != null ? parentInfo.elevation : defaultOffset;
        float z = view.getElevation() + baseOffset;
        return new GenericViewInfo(width, height, z, parentInfo, masked, visibilityRect);
    }

    public static String zipLogFiles(Context context, ArrayList fileList) {
        String logDir;
        // Writes to the app's external files directory, or to the internal one when
        // getExternalFilesDir returns null. The archive has a fixed name, so each call overwrites
        // the previous archive.
        File externalFilesDir = context.getExternalFilesDir(null);
        if (externalFilesDir != null) {
            logDir = externalFilesDir.getAbsolutePath();
        } else {
            logDir = context.getFilesDir().getAbsolutePath();
        }
        String fileName = StringUtils.concat(logDir, "/obsator.zip");
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(fileName);
            ZipOutputStream zipOutputStream = new ZipOutputStream(fileOutputStream);
            if (Integer.valueOf(fileList.size()).intValue() > 0) {
                int size = fileList.size();
                for (int i = 0; i < size; i++) {
                    Object obj = fileList.get(i);
                    Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                    // Only String entries whose file exists are added. Skipped entries still
                    // advance i, so the prefixes follow list positions and can have gaps: paths at
                    // positions 0 and 2 give entries starting with 1 and 3.
                    if (obj instanceof String) {
                        String str = (String) obj;
                        File file = new File(str);
                        if (file.exists()) {
                            String name = file.getName();
                            Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                            zipFileEntry(file, name, zipOutputStream, i);
                        }
                    }
                }
            }
            // After the listed files, the whole log directory is added recursively under its own
            // name.
            File file2 = new File(logFilePath);
            if (file2.exists()) {
                String name2 = file2.getName();
                Intrinsics.checkNotNullExpressionValue(name2, "getName(...)");
                zipDirectory(file2, name2, zipOutputStream);
            }
            zipOutputStream.close();
            fileOutputStream.close();
            // Returns the archive path on success. On an IOException it logs both storage
            // directories and returns null, so callers must handle null.
            return fileName;
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("LogFileUtils", "Failed to create log zip file: " + e.getMessage());
            Log.e("LogFileUtils", "Zip file path: " + fileName);
            File externalDir = context.getExternalFilesDir(null);
            Log.e("LogFileUtils", "External files dir: " + (externalDir != null ? externalDir.getAbsolutePath() : null));
            Log.e("LogFileUtils", "Internal files dir: " + context.getFilesDir().getAbsolutePath());
            return null;
        }
    }

    /**
     * Uses double-checked locking on LooperHolder.class, the same lock as the dump looper.
     * getLooper waits until the new thread has prepared its looper, so the stored value is set
     * before the lock is released.
     */
    public static Looper getMonitorLooper() {
        if (LooperHolder.monitorLooper == null) {
            synchronized (LooperHolder.class) {
                if (LooperHolder.monitorLooper == null) {
                    HandlerThread handlerThread = new HandlerThread("VelleVel_Monitor");
                    handlerThread.start();
                    LooperHolder.monitorLooper = handlerThread.getLooper();
                }
            }
        }
        Looper looper = LooperHolder.monitorLooper;
        Intrinsics.checkNotNull(looper);
        return looper;
    }

    public static final kotlinx.serialization.KSerializer wrapIfNeeded(kotlinx.serialization.KSerializer encoder) {
        // A serializer whose descriptor is already nullable is returned as is; any other is
        // wrapped so that null values can be encoded and decoded.
        return encoder.getDescriptor().isNullable() ? encoder : new kotlinx.serialization.internal.NullableSerializer(encoder);
    }

    /**
     * Returns false for the listed hop-by-hop header names, compared ignoring case, and true for
     * any other name. null also gives true, because equalsIgnoreCase(null) is false. "keep-alive"
     * gives false, while "Content-Type" gives true.
     */
    public static boolean isEndToEndHeader(String name) {
        return !"Connection".equalsIgnoreCase(name) && !"Keep-Alive".equalsIgnoreCase(name) && !"Proxy-Authenticate".equalsIgnoreCase(name) && !"Proxy-Authorization".equalsIgnoreCase(name) && !"TE".equalsIgnoreCase(name) && !"Trailers".equalsIgnoreCase(name) && !"Transfer-Encoding".equalsIgnoreCase(name) && !"Upgrade".equalsIgnoreCase(name);
    }

    /**
     * A network counts as available when it is connected, or when it is available and still
     * connecting. No active network gives false. Any exception, such as a null system service, is
     * logged and also gives false.
     */
    public static boolean isNetworkAvailable(Context context) {
        try {
            NetworkInfo activeNetwork = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
            if (activeNetwork == null) {
                return false;
            }
            return activeNetwork.isConnected() || (activeNetwork.isAvailable() && activeNetwork.isConnectedOrConnecting());
        } catch (Exception error) {
            LogHolder.app.logNetworkError("isNetworkAvailable", error);
            return false;
        }
    }

    /**
     * Combines both checks so that characters such as the no-break space U+00A0, which
     * isWhitespace rejects but isSpaceChar accepts, also count as blank.
     */
    public static boolean isBlankChar(char ch) {
        return Character.isWhitespace(ch) || Character.isSpaceChar(ch);
    }

    // Pin of the certificate's public key, hashed with SHA-256 and prefixed with "sha256/".
    public static String computePublicKeyPin(X509Certificate certificate) {
        okio.ByteString digest = okio.ByteString.EMPTY;
        // getEncoded yields the encoded public key, so the pin depends only on the key: a renewed
        // certificate with the same key gives the same pin.
        byte[] array = certificate.getPublicKey().getEncoded();
        Intrinsics.checkNotNullExpressionValue(array, "getEncoded(...)");
        int length = array.length;
        return "sha256/" + okio.ByteString.of(array, 0, length).sha256().base64();
    }

    // Tries the request up to twice; bodies above the threshold are sent gzip-compressed.
    public static byte[] httpPostWithRetry(String url, byte[] input, Object appHelper) {
        // Each attempt opens a new connection and disconnects it in finally before the result is
        // checked, so the second attempt starts from scratch.
        for (int i = 0; i <= 1; i++) {
            LogAdapter log = LogHolder.app;
            HttpURLConnection connection = null;
            byte[] result = null;
            try {
                int inputSize = 0;
                if (input != null) {
                    inputSize = input.length;
                }
                connection = openConnection2(url, inputSize, appHelper);
                if (inputSize > 0) {
                    // The compression threshold depends on appHelper: 10240 bytes when it is
                    // non-null and 1024 when it is null. A 5000-byte body is gzipped without
                    // appHelper and sent raw with one, and Content-Length then reports the size
                    // actually sent.
                    int threshold = appHelper != null ? 10240 : 1024;
                    byte[] data = input;
                    int dataSize = inputSize;
                    if (inputSize > threshold) {
                        ByteArrayOutputStream out2 = new ByteArrayOutputStream();
                        GZIPOutputStream gzipStream = new GZIPOutputStream(out2);
                        gzipStream.write(input);
                        gzipStream.close();
                        data = out2.toByteArray();
                        dataSize = data.length;
                        connection.setRequestProperty("Content-Encoding", "gzip");
                    }
                    connection.setRequestProperty("Content-Length", String.valueOf(dataSize));
                    connection.getOutputStream().write(data);
                }
                int responseCode = connection.getResponseCode();
                log.logDebugTag("Network", "httpRequest response code : " + responseCode);
                // Only a 200 response yields a result. Other codes and any exception leave result
                // null, which leads to the second attempt and, after that one, to a null return. A
                // 200 whose body read fails part way still returns the partial bytes, because
                // readStream does not throw.
                if (responseCode == 200) {
                    result = readStream(connection.getInputStream());
                }
            } catch (Exception e) {
                log.logNetworkError("httpRequest", e);
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
            if (result != null) {
                return result;
            }
        }
        return null;
    }
}
