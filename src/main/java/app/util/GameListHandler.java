/*
 * Adapts one held object to several unrelated stream and callback interfaces, and every method
 * casts the shared wrapped field to the type it expects. Over an InputStream it reads unsigned
 * bytes, big-endian 16-bit values and bulk chunks, and skips; over a ByteBuffer it rewinds and
 * returns the buffer; over an AsyncImagePainter it forwards image-start events. Over a
 * GameListStore it reports a fetched game list, rebuilds the store's package map and fires the
 * pending callbacks; over a CrashHandlerCore it runs a crash report task and waits for it. The
 * long constructor instead builds an IdleConnectionPool from defaulted timeouts and flags. Calling
 * a method whose cast does not match the held object throws ClassCastException.
 */
package app.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;

import androidx.compose.ui.graphics.painter.Painter;

import app.core.AppContext;
import app.log.Logger2;
import app.log.TaggedLog;
import app.monitor.ReportUtils;

import coil.compose.AsyncImagePainter;

import com.seldenia.booster.dto.GameInfo;

import ha.ExceptionInfo;

import h8.JsonParser2;

import bp.TypeProjection;
import kotlin.reflect.KVariance;

import okhttp3.internal.concurrent.TaskRunner;

import cq.IdleConnectionPool;
import cq.TaskRunnerDefaults;

import e7.ReadableStream;

import kotlin.collections.CollectionsKt;

import qb.Task;

import qp.ComposeProvider;

import sd.CrashHandlerCore;
import sd.CrashReportTask;
import sd.CrashReporter;

import t6.PainterState;

import tech.fendalix.BoosterTechReportUtils;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.ReflectionFactory;

import v8.ByteReader;
import v8.EndOfStreamException;

import vc.IntValue;

import vo.KClass;
import vo.KTypeImpl;
import vo.Reflection;

import vp.JsonSerializer;
import vp.JsonSerializerImpl;

import yp.HttpClientConfig;

import zb.Rewindable;

import app.booster5.GameListStore;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class GameListHandler implements ReadableStream, ByteReader, com.bumptech.glide.load.data.f, Rewindable {
    /**
     * Which methods can be used depends on the runtime type stored here; it is null after the
     * no-argument constructor until a caller assigns it.
     */
    public Object wrapped;

    @Override
    public Object a() {
        ((Buffer) (ByteBuffer) wrapped).position(0);
        return (ByteBuffer) wrapped;
    }

    @Override
    public void b() {
    }

    /**
     * Only the start event reaches the painter; error and success events are ignored here.
     */
    @Override
    public void onError(Drawable drawable) {
    }

    @Override
    public int getUInt16() throws IOException {
        // Java evaluates the left operand first, so the first byte becomes the high byte: bytes
        // 0x12 then 0x34 give 0x1234, which is 4660. End of stream on either byte throws.
        return getUInt8() << 8 | getUInt8();
    }

    @Override
    public void onSuccess(Drawable drawable) {
    }

    @Override
    public void onStart(Drawable drawable) {
        // The drawable goes to h only when present; otherwise the PainterState handed to i carries
        // null.
        AsyncImagePainter painter = (AsyncImagePainter) this.wrapped;
        Painter placeholder = null;
        if (drawable != null) {
            placeholder = painter.h(drawable);
        }

        painter.i(new PainterState(placeholder));
    }

    @Override
    public short getUInt8() throws IOException {
        // read yields 0 to 255 or -1, so every returned value is unsigned and end of stream never
        // reaches callers as -1.
        int value = ((InputStream) wrapped).read();
        if (value != -1) {
            return (short) value;
        } else throw new EndOfStreamException();
    }

    @Override
    public int read(int byteCount, byte[] buffer) throws IOException {
        int totalRead;
        int bytesRead = 0;
        // A single InputStream.read may return fewer bytes than asked, so it loops until byteCount
        // is filled or the stream ends.
        for (totalRead = 0; totalRead < byteCount; totalRead += bytesRead) {
            bytesRead = ((InputStream) this.wrapped).read(buffer, totalRead, byteCount - totalRead);
            if (bytesRead == -1) {
                break;
            }
        }

        // Throws only when nothing was read at all; a partial read returns its count. With
        // byteCount 10 and 4 bytes left, this call returns 4 and the next one throws. With
        // byteCount 0 the loop never runs and 0 is returned.
        if (totalRead == 0 && bytesRead == -1) {
            throw new EndOfStreamException();
        } else {
            return totalRead;
        }
    }

    /**
     * gameList is checked for null even when success is false. Failure only reports the error and
     * returns, leaving the store's map and pending callbacks untouched, so those callbacks stay
     * queued for a later successful call.
     */
    public void notifyGameListUpdated(String errorMsg, List gameList, boolean success) {
        GameListStore store = (GameListStore) this.wrapped;

        Intrinsics.checkNotNullParameter(gameList, "gameList");

        if (!success) {
            // The result is unused; calling getClass only throws NullPointerException when wrapped
            // is null.
            store.getClass();

            TaggedLog.warn("HuHuSolteZoLog|SolteZoLog", "refreshInstalledAppList, getSupportGameList fail. errorMsg: " + errorMsg);

            Logger2 reportMappingLogger = BoosterTechReportUtils.LOG;

            LinkedHashMap reportData = new LinkedHashMap();

            Context context = AppContext.app;
            // Both the failure and success reports send is_debug as "0".
            reportData.put("is_debug", "0");


            // A null error message is reported as an empty string.
            reportData.put("error_msg", errorMsg == null ? "" : errorMsg);


            BoosterTechReportUtils.reportBoosterTech("get_games_fail", reportData);

            return;
        }

        Logger2 reportMappingLogger = BoosterTechReportUtils.LOG;

        Iterable iterable = (Iterable) gameList;
        // Initial capacity is the list's size when gameList is a Collection, otherwise 10.
        ArrayList packageList = new ArrayList(
                CollectionsKt.collectionSizeOrDefault(iterable, 10)
        );

        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            GameInfo gameInfo = (GameInfo) it.next();
            packageList.add(gameInfo.getPackage());
        }

        LinkedHashMap reportData = new LinkedHashMap();

        Context context = AppContext.app;
        reportData.put("is_debug", "0");


        JsonSerializerImpl json = JsonParser2.parser;

        JsonSerializer parser = JsonParser2.parser;
        IntValue stringTypeInfo = parser.serializersModule;
        int projection = TypeProjection.stable;

        // Builds the type List<String> by hand, with String as an invariant argument, so the
        // serializer module can look up the matching serializer.
        ReflectionFactory reflectionFactory = Reflection.a;
        KClass clsClass = Reflection.a(String.class);

        List emptyList = Collections.EMPTY_LIST;
        reflectionFactory.getClass();
        KTypeImpl typeImpl = new KTypeImpl(clsClass, emptyList);
        TypeProjection projectionObj = new TypeProjection(KVariance.INVARIANT, typeImpl);
        KClass listClass = Reflection.a(List.class);
        List emptyListObj = Collections.singletonList(projectionObj);
        KTypeImpl listTypeImpl = new KTypeImpl(listClass, emptyListObj);

        // Throws when the module has no serializer for List<String>.
        ComposeProvider encoder = (ComposeProvider) ReportUtils.serializerOrThrow(stringTypeInfo, listTypeImpl);
        // Packages p1 and p2 encode as ["p1","p2"], and games_size below becomes "2".
        String jsonString = parser.encodeToString(encoder, packageList);

        reportData.put("games_list", jsonString);


        int size = packageList.size();
        String sizeString = String.valueOf(size);
        reportData.put("games_size", sizeString);

        BoosterTechReportUtils.reportBoosterTech("get_games_success", reportData);

        // The same map object is cleared and refilled, not replaced, so anyone already holding it
        // sees the new contents. A repeated package keeps its last GameInfo, so the map can be
        // smaller than games_size.
        HashMap map = store.gamesByPackage;
        map.clear();

        Iterator it2 = iterable.iterator();
        while (it2.hasNext()) {
            GameInfo gameInfo = (GameInfo) it2.next();
            map.put(gameInfo.getPackage(), gameInfo);
        }

        // The package names are gathered a second time only for the log line below.
        ArrayList packageList2 = new ArrayList(
                CollectionsKt.collectionSizeOrDefault(iterable, 10)
        );

        Iterator it3 = iterable.iterator();
        while (it3.hasNext()) {
            GameInfo gameInfo = (GameInfo) it3.next();
            packageList2.add(gameInfo.getPackage());
        }

        TaggedLog.info("HuHuSolteZoLog|SolteZoLog", "refreshInstalledAppList sdk supports: " + packageList2);

        List callbacks = store.pendingCallbacks;
        Iterator it4 = callbacks.iterator();
        while (it4.hasNext()) {
            Function1 callback = (Function1) it4.next();
            int size2 = map.size();
            TaggedLog.info("HuHuSolteZoLog|SolteZoLog", "-------refreshInstalledAppList-----getSupportGames-----notifySupportGamesFetchSuccess----" + size2);
            // Every callback receives the same live map, not a copy.
            callback.invoke(map);
        }

        // Cleared after the loop so each callback fires once per success; if a callback throws,
        // this is skipped and all callbacks stay queued.
        callbacks.clear();
    }


    public void handleUncaughtException(
            ExceptionInfo exceptionInfo,
            Thread anotherThread,
            Throwable throwable
    ) {
        CrashHandlerCore crashHandlerCore = (CrashHandlerCore) this.wrapped;

        // Locking on the core makes crashes from several threads run one at a time; the lock is
        // held while waiting below, so a second crashing thread blocks until the first task
        // finishes or times out.
        synchronized (crashHandlerCore) {

            String message = "Handling uncaught exception \"" + throwable + "\" from thread " + anotherThread.getName();
            // Level 3 is Log.DEBUG, so the message is only built into a log entry when debug
            // logging is enabled for this tag.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d(
                        "FirebaseCrashlytics",
                        message,
                        null
                );
            }

            // Taken before submission, so the task carries the crash time rather than the time it
            // eventually runs.
            long currentTimeMillis = System.currentTimeMillis();

            CrashReportTask crashReportTask =
                    new CrashReportTask(
                            crashHandlerCore,
                            currentTimeMillis,
                            throwable,
                            anotherThread,
                            exceptionInfo
                    );

            Task task = crashHandlerCore.executor.submitTask(crashReportTask);

            // Both failure kinds are logged and swallowed, so no exception from reporting escapes
            // the handler.
            try {
                CrashReporter.awaitResult(task);
            } catch (TimeoutException e) {

                Log.e(
                        "FirebaseCrashlytics",
                        "Cannot send reports. Timed out while fetching settings.",
                        null
                );

            } catch (Exception e) {

                Log.e(
                        "FirebaseCrashlytics",
                        "Error handling uncaught exception",
                        e
                );
            }
        }
    }


    @Override
    public long skip(long total) throws IOException {
        // A negative count skips nothing and returns 0.
        if (total < 0L) {
            return 0L;
        } else {
            long skipped;
            long remaining;
            for (remaining = total; remaining > 0L; remaining -= skipped) {
                skipped = ((InputStream) this.wrapped).skip(remaining);
                // InputStream.skip may return 0 before the end, so one byte is read to tell a
                // stall from end of stream; a successful read counts as one skipped byte. Skipping
                // 100 with 30 left: skip returns 30, then skip returns 0 and read returns -1, so
                // 30 is returned.
                if (skipped <= 0L) {
                    skipped = 1L;
                    if (((InputStream) this.wrapped).read() == -1) {
                        return total - remaining;
                    }
                }
            }

            return total - remaining;
        }
    }

    // Each set bit of defaultsMask replaces the matching argument with its default value.
    public GameListHandler(int connectTimeoutMillis, int readTimeoutMillis, int writeTimeoutMillis, int callTimeoutMillis, int defaultsMask, androidx.fragment.app.o_2 options, TaskRunner taskRunner, boolean followRedirects, boolean retryOnConnectionFailure) {
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // Bits 1, 2 and 4 have no matching argument: they choose 5 instead of 10 idle connections,
        // a keep-alive count of 5 instead of 60, and minutes instead of seconds. With bits 2 and 4
        // set, idle connections live 5 minutes; with mask 0, 60 seconds.
        int maxIdleConnections = (defaultsMask & 1) != 0 ? 5 : 10;
        long keepAlive = (defaultsMask & 2) != 0 ? 5L : 60L;
        if ((defaultsMask & 4) != 0) {
            timeUnit = TimeUnit.MINUTES;
        }

        TaskRunner runner;
        if ((defaultsMask & 8) != 0) {
            runner = TaskRunner.INSTANCE;
        } else {
            runner = taskRunner;
        }

        // Bits 32 to 256 replace the matching millisecond timeout with 10000; mask 96 sets connect
        // and read to 10000 and keeps the other two.
        int connectTimeout = (defaultsMask & 32) != 0 ? 10000 : connectTimeoutMillis;
        int readTimeout = (defaultsMask & 64) != 0 ? 10000 : readTimeoutMillis;
        int writeTimeout = (defaultsMask & 128) != 0 ? 10000 : writeTimeoutMillis;
        int callTimeout = (defaultsMask & 256) != 0 ? 10000 : callTimeoutMillis;
        // The ping interval has no argument; it is 10000 only when bit 512 is set, otherwise 0.
        int pingInterval = (defaultsMask & 512) != 0 ? 10000 : 0;
        // Bits 1024 and 2048 can only force these flags to true; when clear, the caller's value is
        // kept.
        followRedirects = (defaultsMask & 1024) != 0 ? true : followRedirects;
        retryOnConnectionFailure = (defaultsMask & 2048) != 0 ? true : retryOnConnectionFailure;
        androidx.fragment.app.o_2 resolvedOptions;
        if ((defaultsMask & 4096) != 0) {
            resolvedOptions = new androidx.fragment.app.o_2(6);
        } else {
            resolvedOptions = options;
        }

        Intrinsics.checkNotNullParameter(timeUnit, "timeUnit");
        // runner is null only when bit 8 is clear and the caller passed null, and then this check
        // throws before any config is built.
        Intrinsics.checkNotNullParameter(runner, "taskRunner");
        HttpClientConfig config = new HttpClientConfig(connectTimeout, readTimeout, writeTimeout, callTimeout, pingInterval, resolvedOptions, runner, followRedirects, retryOnConnectionFailure);
        TaskRunnerDefaults defaults = TaskRunnerDefaults.INSTANCE;
        // After this, wrapped holds the pool, so the methods that cast wrapped to other types
        // cannot be used on this instance.
        this.wrapped = new IdleConnectionPool(runner, maxIdleConnections, keepAlive, timeUnit, defaults, config);
    }

    /**
     * Whichever object is passed decides which of the methods above work.
     */
    public GameListHandler(Object wrapped) {
        this.wrapped = wrapped;
    }

    public GameListHandler() {
    }
}
