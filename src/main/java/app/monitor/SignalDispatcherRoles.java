// Roles of SignalDispatcher that nothing builds or calls, set aside unchanged (out of the build).
package app.monitor;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.view.WindowInsetsAnimation;

import androidx.appcompat.app.AppCompatCallback;
import androidx.appcompat.app.AppCompatDelegateImpl;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.SupportActionModeWrapper;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import app.AppUtils;
import cache.BoundedCache;
import com.bumptech.glide.load.data.DataFetcher;
import com.dallevex.lorvavel.wrapper.LorvaVelWrapper;
import com.dallevex.mtp.hyns.api.NSPushControlApi;
import settings.AppConfig;
import context.ContextFactory;
import ctx.ContextHolder;
import engine.DataCacheKey;
import engine.DiskCacheStrategy;
import engine.FetcherReadyCallback;
import engine.SourceGenerator;
import exchange.RequestBodySink;
import exchange.ResponseBodySource;
import factory.GlobalConfigFactory;
import fd.FdMatcher;
import firebase.FirebaseApp;
import functions.BiMapper;
import functions.Mapper;
import handler.HandlerHolder;
import http.ExchangeCodec;
import inject.InstanceProvider;
import inject.TimeSourceProvider;
import installations.InstallationEntry;
import keys.Key;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;
import kotlinx.serialization.internal.KTypeWrapper;
import kotlinx.serialization.internal.ParametrizedCacheEntry;
import kotlinx.serialization.internal.ParametrizedSerializerCache;
import linked.LinkedNode;
import loader.LoadData;
import logging.LogLevel;
import logging.Logger2;
import jq.Log2;
import metrics.ConfigLoader;
import metrics.GlobalConfig;
import pool.Recycler;
import process.ProcessUtils;
import queue.SimpleQueue;
import report.ReportData;
import report.ReportStrategy;
import reporting.Reporter;
import runtime.ReportPreparer;
import runtime.RuntimeEnv;
import schedule.ScheduleConfig;
import sdk.LooperHolder;
import signal.SignalModule;
import signal.SignalSupport;
import app.monitor4.MonitorHub;
import stream.DuplexStream;
import stream.Sink;
import stream.Source;
import tasks.DispatchTask;
import tasks.InitRunnable;
import text.BuilderUtils;
import text.Concat;
import upload.IntValue;
import util.StringUtils;
import wire.Message;

import java.util.concurrent.ConcurrentHashMap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;
import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SignalDispatcherRoles implements SessionState, ActionMode.Callback, InstanceProvider,
        com.google.android.gms.internal.measurement.d0_2, DuplexStream, FdDumpListener, TwoWayConverter,
        DataFetcher.DataCallback, NSPushControlApi, SignalModule, Mapper, SimpleQueue, ParametrizedSerializerCache {
    public static volatile SignalDispatcher instance;
    // Selects which of the bundled behaviours this instance provides.
    public final int kind;
    public Object first;
    public Object second;

    public SignalDispatcherRoles(int kind, Object second, Object first) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    public SignalDispatcherRoles(int kind, Object first, Object second, boolean marker) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public SignalDispatcherRoles(int kind, boolean marker) {
        this.kind = kind;
    }

    public SignalDispatcherRoles(boolean marker) {
        this.kind = 11;
    }

    public SignalDispatcherRoles(int kind) {
        this.kind = kind;
        switch (kind) {
            case 3:
                this.first = new IntValue(10);
                this.second = new BoundedCache(16);
                return;
            case 8:
                // Pattern used for the event_time value in reported records, with milliseconds
                // after a colon.
                this.first = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS", Locale.US);
                this.second = new IntValue(9);
                return;
            case 11:
                this.second = "UTF-8";
                return;
            case 21:
                this.first = new AtomicInteger();
                this.second = new AtomicInteger();
                return;
            case 22: {
                // Both ends start at the same empty sentinel node, which makes isEmpty true until
                // the first offer.
                AtomicReference<LinkedNode> producer = new AtomicReference<>();
                this.first = producer;
                AtomicReference<LinkedNode> consumer = new AtomicReference<>();
                this.second = consumer;
                LinkedNode node = new LinkedNode();
                // The sentinel is published to the consumer before the producer swap, so no offer
                // can link onto a node the consumer has not seen.
                consumer.lazySet(node);
                producer.getAndSet(node);
                return;
            }
            default: {
                // The default kind maps event keys to the monitor data types that should be linked
                // to that event.
                this.first = new com.google.android.gms.internal.measurement.j4_2((byte) 0, 8);
                HashMap<String, List<String>> hashMap = new HashMap<>();
                this.second = hashMap;
                ArrayList<String> arrayList = new ArrayList<>();
                arrayList.add("looper.looper_stack");
                hashMap.put("anr.basic_info", arrayList);
                ArrayList<String> arrayList2 = new ArrayList<>();
                arrayList2.add("looper.looper_stack");
                arrayList2.add("memory.activity_leak");
                arrayList2.add("memory.fd_leak");
                arrayList2.add("memory.big_bitmap");
                arrayList2.add("memory.fd_leak_ceil");
                arrayList2.add("memory.native_memory");
                arrayList2.add("memory.java_memory_ceiling_hprof");
                hashMap.put("crash.basic_info", arrayList2);
                return;
            }
        }
    }

    public SignalDispatcherRoles(FdDumpManager manager, HeapDumpRecord record, int ignoredFirst, int ignoredSecond) {
        this.kind = 9;
        this.second = manager;
        this.first = record;
    }

    public SignalDispatcherRoles(String productId) {
        this.kind = 24;
        Intrinsics.f("productID", productId);
        this.first = productId;
    }

    public SignalDispatcherRoles(byte[] bytes) {
        this.kind = 11;
        this.second = "UTF-8";
        this.first = ByteBuffer.wrap(bytes);
    }

    public SignalDispatcherRoles(FirebaseApp app) {
        this.kind = 13;
        this.second = app;
    }

    public SignalDispatcherRoles(Function2 compute) {
        this.kind = 23;
        this.first = compute;
        this.second = new ConcurrentHashMap<>();
    }

    public SignalDispatcherRoles(com.google.android.material.internal.a_2 owner) {
        this.kind = 6;
        // The sink and source are built over the exchange's streams with a length of -1.
        this.first = new RequestBodySink(owner, ((ExchangeCodec) owner.e).getStreams().getSink(), -1L);
        this.second = new ResponseBodySource(owner, ((ExchangeCodec) owner.e).getStreams().getSource(), -1L);
    }

    public SignalDispatcherRoles(WindowInsetsAnimation.Bounds bounds) {
        this.kind = 2;
        this.first = androidx.core.view.h1_2.g(bounds);
        this.second = androidx.core.view.h1_2.f(bounds);
    }

    public SignalDispatcherRoles(ScheduleConfig config) {
        this.kind = 10;
        this.second = config;
        // The task gets a reference back to this instance, and rescheduleTask and cancelPending
        // post and remove that same task object.
        this.first = new GuidQueryTask(this, 10);
    }

    // The low nibble holds the value type, the high nibble the tag; tag 15 means the tag follows in the next byte.
    public static int readHeader(Recycler recycler, ByteBuffer buffer) {
        // Example: header byte 0x32 gives type 2 and tag 3. Header 0xF2 followed by 0x14 gives
        // type 2 and tag 20, and the method returns 2 as the header size.
        byte header = buffer.get();
        // The type lands in flags and the tag in usage. Every reader depends on this split.
        recycler.flags = (byte) (header & 0xf);
        if ((recycler.usage = (header & 0xf0) >> 4) == 15) {
            // The extended tag is an unsigned byte, so tags 128 to 255 are kept positive here.
            recycler.usage = buffer.get() & 0xff;
            return 2;
        }
        return 1;
    }

    public static JSONObject loadLinkages(String processName) {
        JSONObject object;
        try {
            SharedPreferences preferences = PrefsProvider.getInstance().getPrefs(AppUtils.getApplicationContext());
            if (preferences != null) {
                // One entry per process name, so each process keeps its own last crash or ANR
                // record.
                String string = preferences.getString("linkages_" + processName, "");
                if (!TextUtils.isEmpty(string)) {
                    object = new JSONObject(string);
                } else {
                    object = null;
                }
            } else {
                object = null;
            }
        } catch (Throwable throwable) {
            Logger2.instance.e("VelleVel_link", "get last exception data from cache fail for " + throwable.toString());
            object = null;
        }
        Logger2.instance.d("VelleVel_link", "get last exception data from cache " + object);
        return object;
    }

    /**
     * Keeps the newer record. The cached entry is replaced only when the new event time in
     * milliseconds is later than the cached one.
     */
    public static void saveLinkages(CacheRecord cacheRecord, String processName) {
        String data = "";
        try {
            if (cacheRecord != null) {
                JSONObject cached = loadLinkages(processName);
                // A null record stores an empty string. The next load then returns null, because
                // empty strings are treated as absent.
                data = (cached == null || cacheRecord.eventTimeMs > cached.optLong("event_time_in_ms")
                        ? toJson(cacheRecord) : cached).toString();
            }
            SharedPreferences preferences = PrefsProvider.getInstance().getPrefs(AppUtils.getApplicationContext());
            SharedPreferences.Editor editor;
            if (preferences != null) {
                editor = preferences.edit();
            } else {
                editor = null;
            }
            editor.putString("linkages_" + processName, data);
            editor.commit();
        } catch (Throwable throwable) {
            Logger2.instance.e("VelleVel_link", "save last exception data to cache fail for " + throwable.toString());
        }
        Logger2.instance.d("VelleVel_link", Concat.join("save last exception data to cache ", data));
    }

    public static void batchDeleteSla(List list) {
        // An empty list returns early, so no statement is built with an empty IN list.
        if (list.isEmpty()) {
            Log2.info("sla batch delete list is null");
            return;
        }
        Log2.info("sla batch delete list size:%s", list.size());
        try {
            // Builds a quoted id list. Example: ids a and b give "_id in ('a','b')".
            String where = "_id in (" + joinEventIds(list) + ")";
            Object[] args = {where};
            Log2.log(LogLevel.DEBUG, "sla batch delete where:%s", args);
            StackTraceTrimmer.getInstance().delete("t_sla", where);
        } catch (Throwable throwable) {
            Log2.logThrowable(LogLevel.ERROR, throwable);
        }
    }

    /**
     * Double-checked lazy singleton. The volatile field keeps other threads from seeing a partly
     * built instance.
     */
    public static SignalDispatcher getInstance() {
        if (instance == null) {
            synchronized (SignalDispatcher.class) {
                if (instance == null) {
                    instance = new SignalDispatcher(0);
                }
            }
        }
        return instance;
    }

    public static void saveSlaRecords(ArrayList list) {
        // Each record is inserted on its own, so one failing insert does not stop the rest.
        for (SlaRecord record : (ArrayList<SlaRecord>) list) {
            Log2.info("sla save id:%s time:%s msg:%s", record.id, record.time, record.data);
            try {
                ContentValues contentValues = new ContentValues();
                contentValues.put("_id", record.id);
                contentValues.put("_tm", Long.valueOf(record.time));
                contentValues.put("_dt", record.data);
                StackTraceTrimmer.getInstance().insert("t_sla", contentValues);
            } catch (Throwable throwable) {
                Log2.logThrowable(LogLevel.ERROR, throwable);
            }
        }
    }

    /**
     * Double-checked lazy init under this instance's lock. The file name includes the app's
     * persistence key, so each app instance gets its own file.
     */
    public File getInstallationFile() {
        if ((File) this.first == null) {
            synchronized (this) {
                if ((File) this.first == null) {
                    FirebaseApp app = (FirebaseApp) this.second;
                    app.checkNotDeleted();
                    File filesDir = app.applicationContext.getFilesDir();
                    String name = "PersistedInstallation." + ((FirebaseApp) this.second).getPersistenceKey() + ".json";
                    this.first = new File(filesDir, name);
                }
            }
        }
        return (File) this.first;
    }

    public void persistInstallation(InstallationEntry entry) {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("Fid", entry.fid);
            jSONObject.put("Status", androidx.constraintlayout.core.d_2.b(entry.registrationStatus));
            jSONObject.put("AuthToken", entry.authToken);
            jSONObject.put("RefreshToken", entry.refreshToken);
            jSONObject.put("TokenCreationEpochInSecs", entry.tokenCreationEpochInSecs);
            jSONObject.put("ExpiresInSecs", entry.expiresInSecs);
            jSONObject.put("FisError", entry.fisError);
            FirebaseApp app = (FirebaseApp) this.second;
            app.checkNotDeleted();
            // The JSON is written to a temp file in the same directory and then renamed over the
            // target. This keeps readers from seeing a half-written file.
            File file = File.createTempFile("PersistedInstallation", "tmp", app.applicationContext.getFilesDir());
            try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                fileOutputStream.write(jSONObject.toString().getBytes("UTF-8"));
            }
            // A failed rename surfaces as an IOException. That exception is caught below, so
            // persisting never throws.
            if (!file.renameTo(getInstallationFile())) {
                throw new IOException("unable to rename the tmpfile to PersistedInstallation");
            }
        } catch (JSONException | IOException exception) {
        }
    }

    public LaunchInfo buildInstallationInfo() {
        Context context = AppUtils.getApplicationContext();
        LaunchInfo info = new LaunchInfo();
        info.processName = ProcessUtils.getProcessName();
        info.productId = (String) this.first;
        info.clientInfo = Utils.getClientInfo(context);
        info.launchId = Utils.launchId;
        return info;
    }

    public byte readByteValue(byte defaultValue, int tag) {
        if (seekField(tag)) {
            Recycler recycler = Recycler.obtain();
            try {
                readHeaderInto(recycler);
                byte type = recycler.flags;
                // Type 12 is an explicit zero value with no body bytes. Any other type that does
                // not match yields the default.
                if (type == 0) {
                    return ((ByteBuffer) this.first).get();
                }
                if (type != 12) {
                    return defaultValue;
                }
                return 0;
            } finally {
                Recycler.recycle(recycler);
            }
        }
        return defaultValue;
    }

    public double readDoubleValue(double defaultValue, int tag) {
        if (seekField(tag)) {
            Recycler recycler = Recycler.obtain();
            try {
                readHeaderInto(recycler);
                byte type = recycler.flags;
                // A float-typed field is widened to double, so fields written as float can still
                // be read here.
                if (type == 4) {
                    return ((ByteBuffer) this.first).getFloat();
                }
                if (type == 5) {
                    return ((ByteBuffer) this.first).getDouble();
                }
                if (type != 12) {
                    return defaultValue;
                }
                return 0.0;
            } finally {
                Recycler.recycle(recycler);
            }
        }
        return defaultValue;
    }

    public float readFloatValue(float defaultValue, int tag) {
        if (seekField(tag)) {
            Recycler recycler = Recycler.obtain();
            try {
                readHeaderInto(recycler);
                byte type = recycler.flags;
                if (type == 4) {
                    return ((ByteBuffer) this.first).getFloat();
                }
                if (type != 12) {
                    return defaultValue;
                }
                return 0.0f;
            } finally {
                Recycler.recycle(recycler);
            }
        }
        return defaultValue;
    }

    public int readIntValue(int defaultValue, int tag) {
        if (seekField(tag)) {
            Recycler recycler = Recycler.obtain();
            try {
                readHeaderInto(recycler);
                byte type = recycler.flags;
                // Narrower integer encodings are widened. Example: a short-typed field holding -2
                // reads as -2.
                if (type == 0) {
                    return ((ByteBuffer) this.first).get();
                }
                if (type == 1) {
                    return ((ByteBuffer) this.first).getShort();
                }
                if (type == 2) {
                    return ((ByteBuffer) this.first).getInt();
                }
                if (type != 12) {
                    return defaultValue;
                }
                return 0;
            } finally {
                Recycler.recycle(recycler);
            }
        }
        return defaultValue;
    }

    public long readLongValue(int tag, long defaultValue) {
        if (seekField(tag)) {
            Recycler recycler = Recycler.obtain();
            try {
                readHeaderInto(recycler);
                byte type = recycler.flags;
                if (type == 0) {
                    return ((ByteBuffer) this.first).get();
                }
                if (type == 1) {
                    return ((ByteBuffer) this.first).getShort();
                }
                if (type == 2) {
                    return ((ByteBuffer) this.first).getInt();
                }
                if (type == 3) {
                    return ((ByteBuffer) this.first).getLong();
                }
                if (type != 12) {
                    return defaultValue;
                }
                return 0L;
            } finally {
                Recycler.recycle(recycler);
            }
        }
        return defaultValue;
    }

    public Message readMessage(Message sample, int tag) {
        if (seekField(tag)) {
            Message message;
            try {
                // Only the sample's class is used. A new instance needs a public no-argument
                // constructor, or this read returns null.
                message = (Message) sample.getClass().newInstance();
            } catch (Exception exception) {
                exception.getMessage();
                return null;
            }
            Recycler recycler = Recycler.obtain();
            byte type;
            try {
                readHeaderInto(recycler);
                type = recycler.flags;
            } finally {
                Recycler.recycle(recycler);
            }
            // Any type other than 10 (structure start) returns an empty new instance rather than
            // null, so callers still get an object of the sample's class.
            if (type != 10) {
                return message;
            }
            // The message reads its own fields through this reader. The loop below then drains any
            // fields it did not ask for, up to and including the type-11 end marker.
            message.readFrom(this);
            Recycler recycler2 = Recycler.obtain();
            do {
                readHeaderInto(recycler2);
                skipField(recycler2.flags);
            } while (recycler2.flags != 11);
            Recycler.recycle(recycler2);
            return message;
        }
        return null;
    }

    public Object readValue(int tag, Object sample) {
        if (sample instanceof Byte) {
            // Booleans are stored as byte-sized integers, and any nonzero value reads as true.
            return (byte) readIntValue(0, tag);
        }
        if (sample instanceof Boolean) {
            return (byte) readIntValue(0, tag) != 0;
        }
        if (sample instanceof Short) {
            return readShortValue(tag, (short) 0);
        }
        if (sample instanceof Integer) {
            return readIntValue(0, tag);
        }
        if (sample instanceof Long) {
            return readLongValue(tag, 0L);
        }
        if (sample instanceof Float) {
            return readFloatValue(0.0f, tag);
        }
        if (sample instanceof Double) {
            return readDoubleValue(0.0, tag);
        }
        if (sample instanceof String) {
            return readString(tag);
        }
        if (sample instanceof Map) {
            return readMap(tag, (Map) sample);
        }
        if (sample instanceof List) {
            List list = (List) sample;
            // An empty sample list has no element type to decode against, so an empty list is
            // returned without touching the buffer.
            if (list.isEmpty()) {
                return new ArrayList<>();
            }
            Object[] values = readObjectArray(tag, list.get(0));
            if (values != null) {
                ArrayList<Object> arrayList = new ArrayList<>();
                for (int i = 0; i < values.length; i++) {
                    arrayList.add(values[i]);
                }
                return arrayList;
            }
        } else {
            if (sample instanceof Message) {
                return readMessage((Message) sample, tag);
            }
            // A sample that is neither a supported scalar nor an array is returned unchanged, and
            // nothing is read.
            if (!sample.getClass().isArray()) {
                return sample;
            }
            if (sample instanceof byte[] || sample instanceof Byte[]) {
                return readBytes(tag);
            }
            if (sample instanceof boolean[]) {
                if (seekField(tag)) {
                    Recycler recycler = Recycler.obtain();
                    boolean[] values;
                    try {
                        readHeaderInto(recycler);
                        if (recycler.flags != 9) {
                            return null;
                        }
                        // Array elements are written under tag 0, so each element is read with tag
                        // 0.
                        int count = readIntValue(0, 0);
                        // Each element takes at least one byte. A count above the bytes remaining
                        // is rejected before the array is allocated.
                        if (count < 0 || count > remainingBytes()) {
                            return null;
                        }
                        values = new boolean[count];
                        for (int i = 0; i < count; i++) {
                            boolean firstValue = values[0];
                            values[i] = (byte) readIntValue(0, 0) != 0;
                        }
                    } finally {
                        Recycler.recycle(recycler);
                    }
                    return values;
                }
            } else if (sample instanceof short[]) {
                if (seekField(tag)) {
                    Recycler recycler = Recycler.obtain();
                    short[] values;
                    try {
                        readHeaderInto(recycler);
                        if (recycler.flags != 9) {
                            return null;
                        }
                        int count = readIntValue(0, 0);
                        if (count < 0 || count > remainingBytes()) {
                            return null;
                        }
                        values = new short[count];
                        for (int i = 0; i < count; i++) {
                            values[i] = readShortValue(0, values[0]);
                        }
                    } finally {
                        Recycler.recycle(recycler);
                    }
                    return values;
                }
            } else if (sample instanceof int[]) {
                if (seekField(tag)) {
                    Recycler recycler = Recycler.obtain();
                    int[] values;
                    try {
                        readHeaderInto(recycler);
                        if (recycler.flags != 9) {
                            return null;
                        }
                        int count = readIntValue(0, 0);
                        if (count < 0 || count > remainingBytes()) {
                            return null;
                        }
                        values = new int[count];
                        for (int i = 0; i < count; i++) {
                            values[i] = readIntValue(values[0], 0);
                        }
                    } finally {
                        Recycler.recycle(recycler);
                    }
                    return values;
                }
            } else if (sample instanceof long[]) {
                if (seekField(tag)) {
                    Recycler recycler = Recycler.obtain();
                    long[] values;
                    try {
                        readHeaderInto(recycler);
                        if (recycler.flags != 9) {
                            return null;
                        }
                        int count = readIntValue(0, 0);
                        if (count < 0 || count > remainingBytes()) {
                            return null;
                        }
                        values = new long[count];
                        for (int i = 0; i < count; i++) {
                            values[i] = readLongValue(0, values[0]);
                        }
                    } finally {
                        Recycler.recycle(recycler);
                    }
                    return values;
                }
            } else if (sample instanceof float[]) {
                if (seekField(tag)) {
                    Recycler recycler = Recycler.obtain();
                    float[] values;
                    try {
                        readHeaderInto(recycler);
                        if (recycler.flags != 9) {
                            return null;
                        }
                        int count = readIntValue(0, 0);
                        if (count < 0 || count > remainingBytes()) {
                            return null;
                        }
                        values = new float[count];
                        for (int i = 0; i < count; i++) {
                            values[i] = readFloatValue(values[0], 0);
                        }
                    } finally {
                        Recycler.recycle(recycler);
                    }
                    return values;
                }
            } else if (sample instanceof double[]) {
                if (seekField(tag)) {
                    Recycler recycler = Recycler.obtain();
                    double[] values;
                    try {
                        readHeaderInto(recycler);
                        if (recycler.flags != 9) {
                            return null;
                        }
                        int count = readIntValue(0, 0);
                        if (count < 0 || count > remainingBytes()) {
                            return null;
                        }
                        values = new double[count];
                        for (int i = 0; i < count; i++) {
                            values[i] = readDoubleValue(values[0], 0);
                        }
                    } finally {
                        Recycler.recycle(recycler);
                    }
                    return values;
                }
            } else {
                Object[] samples = (Object[]) sample;
                if (samples.length != 0) {
                    return readObjectArray(tag, samples[0]);
                }
            }
        }
        return null;
    }

    public short readShortValue(int tag, short defaultValue) {
        if (seekField(tag)) {
            Recycler recycler = Recycler.obtain();
            try {
                readHeaderInto(recycler);
                byte type = recycler.flags;
                if (type == 0) {
                    return (short) ((ByteBuffer) this.first).get();
                }
                if (type == 1) {
                    return ((ByteBuffer) this.first).getShort();
                }
                if (type != 12) {
                    return defaultValue;
                }
                return 0;
            } finally {
                Recycler.recycle(recycler);
            }
        }
        return defaultValue;
    }

    public byte[] readBytes(int tag) {
        if (seekField(tag)) {
            Recycler recycler = Recycler.obtain();
            byte[] bytes;
            try {
                readHeaderInto(recycler);
                byte type = recycler.flags;
                if (type != 9) {
                    if (type != 13) {
                        return null;
                    }
                    // Type 13 is a raw byte block: a byte-typed length header followed by the bytes.
                    Recycler recycler2 = Recycler.obtain();
                    byte[] raw;
                    try {
                        readHeaderInto(recycler2);
                        if (recycler2.flags != 0) {
                            return null;
                        }
                        int length = readIntValue(0, 0);
                        if (length < 0 || length > remainingBytes()) {
                            return null;
                        }
                        raw = new byte[length];
                        ((ByteBuffer) this.first).get(raw);
                    } finally {
                        Recycler.recycle(recycler2);
                    }
                    return raw;
                }
                int count = readIntValue(0, 0);
                if (count < 0 || count > remainingBytes()) {
                    return null;
                }
                bytes = new byte[count];
                for (int i = 0; i < count; i++) {
                    bytes[i] = readByteValue(bytes[0], 0);
                }
            } finally {
                Recycler.recycle(recycler);
            }
            return bytes;
        }
        return null;
    }

    public Object[] readObjectArray(int tag, Object sample) {
        if (seekField(tag)) {
            Recycler recycler = Recycler.obtain();
            Object[] values;
            try {
                readHeaderInto(recycler);
                if (recycler.flags != 9) {
                    return null;
                }
                int count = readIntValue(0, 0);
                if (count < 0 || count > remainingBytes()) {
                    return null;
                }
                // The element class comes from the sample. A sample of the wrong class gives an
                // array that cannot hold the decoded values.
                values = (Object[]) Array.newInstance(sample.getClass(), count);
                for (int i = 0; i < count; i++) {
                    values[i] = readValue(0, sample);
                }
            } finally {
                Recycler.recycle(recycler);
            }
            return values;
        }
        return null;
    }

    public void readHeaderInto(Recycler recycler) {
        readHeader(recycler, (ByteBuffer) this.first);
    }

    // Every encoded element occupies at least one byte, so no count can exceed what is left in the buffer.
    private int remainingBytes() {
        return ((ByteBuffer) this.first).remaining();
    }

    public HashMap readMap(int tag, Map map) {
        HashMap<Object, Object> hashMap = new HashMap<>();
        // The first entry of the sample map supplies the key and value types. An empty or null
        // sample yields an empty map and reads nothing.
        if (map != null && !map.isEmpty()) {
            Map.Entry entry = (Map.Entry) map.entrySet().iterator().next();
            Object keySample = entry.getKey();
            Object valueSample = entry.getValue();
            if (seekField(tag)) {
                Recycler recycler = Recycler.obtain();
                try {
                    readHeaderInto(recycler);
                    if (recycler.flags != 8) {
                        return hashMap;
                    }
                    // Keys are read under tag 0 and values under tag 1, one pair per entry.
                    int count = readIntValue(0, 0);
                    // A negative count yields the empty map rather than an exception.
                    if (count < 0) {
                        return hashMap;
                    }
                    for (int i = 0; i < count; i++) {
                        hashMap.put(readValue(0, keySample), readValue(1, valueSample));
                    }
                } finally {
                    Recycler.recycle(recycler);
                }
                return hashMap;
            }
            return hashMap;
        }
        return new HashMap<>();
    }

    public InstallationEntry readPersistedInstallation() {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[16384];
        JSONObject jSONObject;
        try {
            // A missing or unparsable file becomes an empty JSON object, so every field falls back
            // to its default.
            try (FileInputStream fileInputStream = new FileInputStream(getInstallationFile())) {
                while (true) {
                    int read = fileInputStream.read(buffer, 0, 16384);
                    if (read < 0) {
                        jSONObject = new JSONObject(byteArrayOutputStream.toString());
                        break;
                    }
                    byteArrayOutputStream.write(buffer, 0, read);
                }
            }
        } catch (IOException | JSONException exception) {
            jSONObject = new JSONObject();
        }
        String fid = jSONObject.optString("Fid", null);
        int status = jSONObject.optInt("Status", 0);
        String authToken = jSONObject.optString("AuthToken", null);
        String refreshToken = jSONObject.optString("RefreshToken", null);
        long tokenCreationEpochInSecs = jSONObject.optLong("TokenCreationEpochInSecs", 0L);
        long expiresInSecs = jSONObject.optLong("ExpiresInSecs", 0L);
        String fisError = jSONObject.optString("FisError", null);
        int registrationStatus = androidx.constraintlayout.core.d_2.c(5)[status];
        if (registrationStatus == 0) {
            throw new NullPointerException("Null registrationStatus");
        }
        String missing;
        if (registrationStatus == 0) {
            missing = " registrationStatus";
        } else {
            missing = "";
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        return new InstallationEntry(fid, registrationStatus, authToken, refreshToken, expiresInSecs,
                tokenCreationEpochInSecs, fisError);
    }

    // Short strings carry a one-byte unsigned length, long ones a four-byte length capped at 100 MiB.
    public String readString(int tag) {
        if (seekField(tag)) {
            Recycler recycler = Recycler.obtain();
            String string;
            try {
                readHeaderInto(recycler);
                byte type = recycler.flags;
                if (type != 6) {
                    if (type != 7) {
                        return null;
                    }
                    // The four-byte length is checked against a 104857600-byte (100 MiB) cap and
                    // against the bytes left. A corrupt length therefore yields null rather than a
                    // huge allocation or an underflow.
                    int length = ((ByteBuffer) this.first).getInt();
                    if (length > 104857600 || length < 0 || length > remainingBytes()) {
                        return null;
                    }
                    byte[] bytes = new byte[length];
                    ((ByteBuffer) this.first).get(bytes);
                    try {
                        // The charset name comes from the second field. The "UTF-8" value set by
                        // the kind-11 constructors is used there.
                        string = new String(bytes, (String) this.second);
                    } catch (UnsupportedEncodingException unsupportedEncodingException) {
                        string = new String(bytes);
                    }
                } else {
                    // The one-byte length is stored unsigned. A raw byte of -56 means 200 bytes,
                    // because 256 is added back.
                    int length = ((ByteBuffer) this.first).get();
                    byte[] bytes = new byte[length < 0 ? length + 256 : length];
                    ((ByteBuffer) this.first).get(bytes);
                    try {
                        string = new String(bytes, (String) this.second);
                    } catch (UnsupportedEncodingException unsupportedEncodingException) {
                        string = new String(bytes);
                    }
                }
            } finally {
                Recycler.recycle(recycler);
            }
            return string;
        }
        return null;
    }

    public void skipBytes(int count) {
        ByteBuffer byteBuffer = (ByteBuffer) this.first;
        ((Buffer) byteBuffer).position(byteBuffer.position() + count);
    }

    public void skipField(byte type) {
        int i = 0;
        if (type != 13) {
            switch (type) {
                case 0:
                    skipBytes(1);
                    return;
                case 1:
                    skipBytes(2);
                    return;
                case 2:
                    skipBytes(4);
                    return;
                case 3:
                    skipBytes(8);
                    return;
                case 4:
                    skipBytes(4);
                    return;
                case 5:
                    skipBytes(8);
                    return;
                case 6: {
                    // Same unsigned one-byte length rule as in readString.
                    int length = ((ByteBuffer) this.first).get();
                    skipBytes(length < 0 ? length + 256 : length);
                    return;
                }
                case 7:
                    skipBytes(((ByteBuffer) this.first).getInt());
                    return;
                case 8: {
                    // A map holds a key and a value per entry.
                    int count = readIntValue(0, 0);
                    // Example: a map of 3 entries skips 6 fields, alternating keys and values.
                    for (; i < count * 2; i++) {
                        Recycler recycler = Recycler.obtain();
                        readHeaderInto(recycler);
                        skipField(recycler.flags);
                        Recycler.recycle(recycler);
                    }
                    break;
                }
                case 9: {
                    int count = readIntValue(0, 0);
                    for (; i < count; i++) {
                        Recycler recycler = Recycler.obtain();
                        readHeaderInto(recycler);
                        skipField(recycler.flags);
                        Recycler.recycle(recycler);
                    }
                    break;
                }
                case 10: {
                    Recycler recycler = Recycler.obtain();
                    // Nested fields are skipped until the type-11 terminator. The terminator is
                    // consumed too, so the buffer ends just past the structure.
                    do {
                        readHeaderInto(recycler);
                        skipField(recycler.flags);
                    } while (recycler.flags != 11);
                    Recycler.recycle(recycler);
                    return;
                }
                default:
                    break;
            }
            return;
        }
        Recycler recycler = Recycler.obtain();
        try {
            readHeaderInto(recycler);
        } finally {
            Recycler.recycle(recycler);
        }
        // After the byte-typed length header, the length itself is read and that many raw bytes
        // are skipped.
        skipBytes(readIntValue(0, 0));
    }

    // Skips fields with a lower tag and reports whether the next field carries the requested tag.
    public boolean seekField(int tag) {
        // Peeks each header on a duplicate of the buffer so the position moves only when a field
        // is skipped. A matching or higher tag stays unread for the caller to decode.
        Recycler recycler = Recycler.obtain();
        while (true) {
            int fieldTag;
            try {
                int headerSize = readHeader(recycler, ((ByteBuffer) this.first).duplicate());
                // Type 11 closes a nested structure. Stopping here keeps a lookup from reading
                // past the end of the current message into its parent.
                if (recycler.flags == 11) {
                    Recycler.recycle(recycler);
                    return false;
                }
                fieldTag = recycler.usage;
                // Fields are expected in ascending tag order. A field with a lower tag cannot be
                // the one requested, so it is skipped whole (header plus body) before the next one
                // is peeked.
                if (tag > fieldTag) {
                    skipBytes(headerSize);
                    skipField(recycler.flags);
                    continue;
                }
            } catch (BufferUnderflowException bufferUnderflowException) {
                Recycler.recycle(recycler);
                return false;
            } catch (Throwable throwable) {
                Recycler.recycle(recycler);
                throw throwable;
            }
            // A higher tag means the requested field was left out. Nothing is consumed, so that
            // field can still be read by a later call.
            boolean found = tag == fieldTag;
            Recycler.recycle(recycler);
            return found;
        }
    }

    public synchronized void rescheduleTask() {
        // Cancelling before posting leaves at most one pending run of the task, delayed by the
        // configured delay.
        HandlerHolder holder = BackgroundWorker.handlerHolder;
        ((Handler) holder.handler).removeCallbacks((GuidQueryTask) this.first);
        ((Handler) holder.handler).postDelayed((GuidQueryTask) this.first, ((ScheduleConfig) this.second).delayMs);
    }

    /**
     * Replaces the buffer being read. Reading restarts at position 0 of the new bytes.
     */
    public void setBuffer(byte[] bytes) {
        ByteBuffer byteBuffer = (ByteBuffer) this.first;
        if (byteBuffer != null) {
            ((Buffer) byteBuffer).clear();
        }
        this.first = ByteBuffer.wrap(bytes);
    }

    @Override
    public String getName() {
        return "";
    }

    @Override
    public Object apply(Object object) {
        // Applies the stored two-argument mapper with the second field as its fixed first
        // argument.
        return ((BiMapper) this.first).apply(this.second, object);
    }

    @Override
    public Object b(KClass type, ArrayList typeArguments) {
        // Two-level cache: the outer key is the Java class, the inner key is the list of wrapped
        // type arguments.
        ConcurrentHashMap cache = (ConcurrentHashMap) this.second;
        Class javaClass = ReportUtils.getJavaClass(type);
        Object entry = cache.get(javaClass);
        if (entry == null) {
            entry = new ParametrizedCacheEntry();
            // putIfAbsent makes concurrent callers share a single entry per class. A losing thread
            // adopts the winner's entry.
            Object existing = cache.putIfAbsent(javaClass, entry);
            if (existing != null) {
                entry = existing;
            }
        }
        ParametrizedCacheEntry cacheEntry = (ParametrizedCacheEntry) entry;
        ArrayList wrappedTypes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(typeArguments, 10));
        for (KType kType : (ArrayList<KType>) typeArguments) {
            wrappedTypes.add(new KTypeWrapper(kType));
        }
        ConcurrentHashMap serializers = cacheEntry.a;
        Object cached = serializers.get(wrappedTypes);
        if (cached == null) {
            Object computed;
            try {
                computed = ((Function2) this.first).invoke(type, typeArguments);
            } catch (Throwable throwable) {
                // A failure is cached as a Result too, so a type that cannot be resolved is not
                // computed again on every lookup.
                computed = ResultKt.createFailure(throwable);
            }
            Result result = new Result(computed);
            // If another thread cached a result first, that one is returned. Every caller then
            // sees the same value for the same arguments.
            cached = serializers.putIfAbsent(wrappedTypes, result);
            if (cached == null) {
                cached = result;
            }
        }
        return ((Result) cached).b;
    }

    @Override
    public void onLoadFailed(Exception exception) {
        SourceGenerator generator = (SourceGenerator) this.second;
        LoadData loadData = (LoadData) this.first;
        LoadData current = generator.loadData;
        // Callbacks for a load that has since been replaced are ignored. Only the generator's
        // current load may report.
        if (current != null && current == loadData) {
            SourceGenerator generator2 = (SourceGenerator) this.second;
            LoadData loadData2 = (LoadData) this.first;
            FetcherReadyCallback callback = generator2.cb;
            DataCacheKey originalKey = generator2.originalKey;
            DataFetcher fetcher = loadData2.fetcher;
            callback.onDataFetcherFailed(originalKey, exception, fetcher, fetcher.getDataSource());
        }
    }

    @Override
    public void clear() {
        while (poll() != null && !isEmpty()) {
        }
    }

    @Override
    public String getTagName() {
        return "";
    }

    @Override
    public boolean isReady() {
        // isReady must not be called before initialize has run, because readiness is unknown until
        // then.
        if (!LooperHolder.initialized) {
            throw new RuntimeException("SDK Need Init First!");
        }
        return LooperHolder.supported;
    }

    @Override
    public void onFinish() {
        // Forwards to the wrapped listener when one is set, and otherwise does nothing.
        FdDumpListener listener = (FdDumpListener) this.first;
        if (listener != null) {
            listener.onFinish();
        }
    }

    @Override
    public ScriptScope g(com.google.android.gms.internal.measurement.p_2 value) {
        ScriptScope scope = (ScriptScope) this.first;
        scope.declare((String) this.second, value);
        return scope;
    }

    @Override
    public Object get() {
        Context context = (Context) ((ContextHolder) this.first).context;
        Object timeSource = ((TimeSourceProvider) this.second).get();
        return new ContextFactory(context, (TimeSource) timeSource);
    }

    @Override
    public Function1 getConvertFromVector() {
        return (Function1) this.second;
    }

    @Override
    public Function1 getConvertToVector() {
        return (Function1) this.first;
    }

    @Override
    public Source getSource() {
        return (ResponseBodySource) this.second;
    }

    @Override
    public void onError(int code) {
        FdDumpListener listener = (FdDumpListener) this.first;
        if (listener != null) {
            listener.onError(code);
        }
    }

    @Override
    public void onDataReady(Object data) {
        SourceGenerator generator = (SourceGenerator) this.second;
        LoadData loadData = (LoadData) this.first;
        LoadData current = generator.loadData;
        if (current != null && current == loadData) {
            SourceGenerator generator2 = (SourceGenerator) this.second;
            LoadData loadData2 = (LoadData) this.first;
            DiskCacheStrategy diskCacheStrategy = generator2.helper.diskCacheStrategy;
            // Data that may go to the disk cache is stored first, and the generator is rescheduled
            // to write it. Otherwise the data is handed straight to the callback.
            if (data != null && diskCacheStrategy.isDataCacheable(loadData2.fetcher.getDataSource())) {
                generator2.dataToCache = data;
                generator2.cb.reschedule(2);
                return;
            }
            FetcherReadyCallback callback = generator2.cb;
            Key sourceKey = loadData2.sourceKey;
            DataFetcher fetcher = loadData2.fetcher;
            callback.onDataFetcherReady(sourceKey, data, fetcher, fetcher.getDataSource(), generator2.originalKey);
        }
    }

    @Override
    public boolean isEmpty() {
        // The queue is empty exactly when head and tail are the same node, the sentinel or the
        // last node consumed.
        return (LinkedNode) ((AtomicReference) this.second).get() == (LinkedNode) ((AtomicReference) this.first).get();
    }

    @Override
    public void startWorker() {
        new Thread(new InitRunnable(this, 4)).start();
    }

    @Override
    public boolean isClosed() {
        return false;
    }

    @Override
    public void release() {
    }

    @Override
    public Sink getSink() {
        return (RequestBodySink) this.first;
    }

    @Override
    public boolean offer(Object value) {
        // Null is reserved as poll's "nothing available" result, so it cannot be stored as an
        // element.
        if (value == null) {
            throw new NullPointerException("Null is not a valid element");
        }
        // The producer swaps itself in as the new tail first and links the old tail to it
        // afterwards. Because of this order, poll may briefly see a tail with no link.
        LinkedNode node = new LinkedNode();
        node.value = value;
        ((LinkedNode) ((AtomicReference) this.first).getAndSet(node)).lazySet(node);
        return true;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem menuItem) {
        return ((SupportActionModeWrapper.CallbackWrapper) this.first).onActionItemClicked(mode, menuItem);
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        return ((SupportActionModeWrapper.CallbackWrapper) this.first).onCreateActionMode(mode, menu);
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        ((SupportActionModeWrapper.CallbackWrapper) this.first).onDestroyActionMode(mode);
        // Teardown order: the callback is notified first, then the pending popup is cancelled and
        // the action mode view fades out. The finish callback runs before mActionMode is cleared.
        AppCompatDelegateImpl delegate = (AppCompatDelegateImpl) this.second;
        if (delegate.mActionModePopup != null) {
            delegate.mWindow.getDecorView().removeCallbacks(delegate.mShowActionModePopup);
        }
        if (delegate.mActionModeView != null) {
            // Any running fade is cancelled, so the new fade-out does not compete with it.
            ViewPropertyAnimatorCompat fadeAnim = delegate.mFadeAnim;
            if (fadeAnim != null) {
                fadeAnim.cancel();
            }
            ViewPropertyAnimatorCompat animator = ViewCompat.animate(delegate.mActionModeView);
            animator.alpha(0.0f);
            delegate.mFadeAnim = animator;
            animator.setListener(new androidx.appcompat.app.s_2(this, 2));
        }
        ((AppCompatCallback) delegate.mAppCompatCallback).onSupportActionModeFinished(delegate.mActionMode);
        delegate.mActionMode = null;
        ViewGroup subDecor = delegate.mSubDecor;
        WeakHashMap animatorMap = ViewCompat.sViewPropertyAnimatorMap;
        androidx.core.view.h0_2.c(subDecor);
        delegate.updateBackInvokedCallbackState();
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        ViewGroup subDecor = ((AppCompatDelegateImpl) this.second).mSubDecor;
        WeakHashMap animatorMap = ViewCompat.sViewPropertyAnimatorMap;
        // Runs before the wrapped callback prepares its menu.
        androidx.core.view.h0_2.c(subDecor);
        return ((SupportActionModeWrapper.CallbackWrapper) this.first).onPrepareActionMode(mode, menu);
    }

    @Override
    public Object poll() {
        // The consumer side of a linked queue. The consumer reference always points at a node
        // whose value has already been taken, so the real element is its successor.
        AtomicReference consumer = (AtomicReference) this.second;
        LinkedNode current = (LinkedNode) consumer.get();
        LinkedNode next = (LinkedNode) current.get();
        if (next != null) {
            Object value = next.value;
            // Clearing the value lets the node, now the new head, stop holding on to an element
            // that was handed out.
            next.value = null;
            consumer.lazySet(next);
            return value;
        }
        // If head differs from tail, an element exists even though its link is not visible yet.
        // Returning null here would lose it.
        if (current != (LinkedNode) ((AtomicReference) this.first).get()) {
            // A producer has swapped the tail but not linked the node yet; spin until it appears.
            LinkedNode linked;
            do {
                linked = (LinkedNode) current.get();
            } while (linked == null);
            Object value = linked.value;
            linked.value = null;
            consumer.lazySet(linked);
            return value;
        }
        return null;
    }

    public void reportSingleEvent(SlaEvent event) {
        if (TextUtils.isEmpty(event.eventCode)) {
            Log2.warn("sla report event is null");
            return;
        }
        Log2.info("sla report single event");
        reportBatchEvents(Collections.singletonList(event));
    }

    @Override
    public void resetUnableLostMsg(boolean enable) {
        ((LorvaVelWrapper) this.second).resetUnableLostMsg(enable);
    }

    public void reportBatchEvents(List list) {
        if (list != null && !list.isEmpty()) {
            Log2.info("sla batch report event size:%s", list.size());
            ArrayList<SlaRecord> records = new ArrayList<>();
            for (SlaEvent event : (List<SlaEvent>) list) {
                SlaRecord record = null;
                if (event != null) {
                    String source = event.source;
                    String uploadMsg = event.uploadMsg;
                    String eventId = event.eventId;
                    long cost = event.cost;
                    int result = event.success ? 1 : 0;
                    long eventTime = event.eventTime;
                    String eventCode = event.eventCode;
                    // Events without an event code, or collected before ComInfoManager exists, are
                    // dropped and not stored.
                    if (!TextUtils.isEmpty(eventCode)) {
                        ComInfoManager info = ComInfoManager.getInstance();
                        if (info == null) {
                            Log2.warn("sla convert failed because ComInfoManager is null");
                        } else {
                            StringBuilder builder = new StringBuilder("&app_version=");
                            builder.append(info.appVersion);
                            builder.append("&app_name=");
                            builder.append(info.appName);
                            builder.append("&app_bundle_id=");
                            builder.append(info.bundleId);
                            builder.append("&client_type=android&user_id=");
                            builder.append(info.getUserId());
                            builder.append("&sdk_version=");
                            BuilderUtils.appendAll(builder, info.sdkVersion, "&event_code=", eventCode, "&event_result=");
                            StringBuilder fullBuilder = builder.append(result).append("&event_time=")
                                    .append(((SimpleDateFormat) this.first).format(new Date(eventTime)))
                                    .append("&event_cost=").append(cost).append("&device_id=")
                                    .append(info.getDeviceId()).append("&debug=").append(info.isDebug ? 1 : 0)
                                    .append("&param_0=").append(source).append("&param_1=").append(eventId)
                                    .append("&param_2=").append(info.rqdMode ? "rqd" : "ext").append("&param_4=");
                            androidx.compose.ui.platform.n0_2 platformValue = PlatformDefaults.current;
                            String formattedData = fullBuilder.append(info.extraTag).toString();
                            if (!TextUtils.isEmpty(uploadMsg)) {
                                formattedData = StringUtils.concat(formattedData, "&param_3=", uploadMsg);
                            }
                            Log2.info("sla convert eventId:%s eventType:%s, eventTime:%s success:%s cost:%s from:%s uploadMsg:",
                                    event.eventId, event.eventCode, eventTime, result != 0, cost, source, event.uploadMsg);
                            // Record ids combine event id and event code. That id is also the
                            // storage primary key used for deletion after a successful upload.
                            String identifier = eventId + "-" + eventCode;
                            record = new SlaRecord();
                            record.id = identifier;
                            record.time = eventTime;
                            record.data = formattedData;
                        }
                    } else {
                        Log2.warn("sla convert event is null");
                    }
                } else {
                    Log2.warn("sla convert event is null");
                }
                if (record != null) {
                    records.add(record);
                }
            }
            saveSlaRecords(records);
            // Upload involves network I/O, so on the main thread it is handed to the report
            // dispatcher. Records are saved to storage before either path runs.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                ReportDispatcher.getInstance().post(new DispatchTask(11, this, records, false));
                return;
            }
            uploadBatch(records);
            return;
        }
        Log2.warn("sla batch report event is null");
    }

    public void collectLinkage(JSONObject object) {
        if (object != null) {
            String key = AppUtils.joinTypes(object, ".");
            // The lookup key is the event's types joined with ".". Example: base type "crash" and
            // sub type "basic_info" give "crash.basic_info". Events with no configured link types
            // are ignored.
            ArrayList linkTypes = (ArrayList) ((HashMap) this.second).get(key);
            if (linkTypes != null && !linkTypes.isEmpty()) {
                // Timing is measured only when debug logging is on, and only then is the cost
                // logged.
                long startTime = Logger2.debug ? SystemClock.elapsedRealtime() : 0L;
                JSONObject attributes = object.optJSONObject("Attributes");
                JSONArray linkages = null;
                // Linkage data is collected only when the event does not already carry a
                // "linkages" array, so an event is not enriched twice.
                if ((attributes == null ? null : attributes.optJSONArray("linkages")) == null) {
                    try {
                        ((com.google.android.gms.internal.measurement.j4_2) this.first).A(object, linkTypes);
                    } catch (Throwable throwable) {
                    }
                }
                CacheRecord cacheRecord = CacheRecord.fromJson(object);
                // Only crash and ANR records are saved as the process's last exception.
                if (cacheRecord != null && ("crash".equals(cacheRecord.baseType) || "anr".equals(cacheRecord.baseType))) {
                    String processName;
                    if (object.has("process_name")) {
                        processName = object.optString("process_name");
                    } else {
                        processName = "";
                    }
                    // Falls back to the current process name when the event does not name one.
                    if (TextUtils.isEmpty(processName)) {
                        AppUtils.getApplicationContext();
                        processName = ProcessUtils.getProcessName();
                    }
                    saveLinkages(cacheRecord, processName);
                }
                if (Logger2.debug) {
                    try {
                        String eventKey = AppUtils.joinTypes(object, ".");
                        long cost = SystemClock.elapsedRealtime() - startTime;
                        String launchId = object.optString("process_launch_id");
                        String currentLaunchId = Utils.launchId;
                        String clientIdentify = object.optString("client_identify");
                        boolean sameLaunch = TextUtils.equals(launchId, currentLaunchId);
                        Logger2 logger = Logger2.instance;
                        logger.d("VelleVel_link",
                                new StringBuilder("try collect link data for ").append(eventKey).append("[")
                                        .append(clientIdentify).append("]")
                                        .append(sameLaunch ? " from current launch" : " from last launch")
                                        .append(" cost ").append(cost).append(" ms").toString());
                        JSONObject currentAttributes = object.optJSONObject("Attributes");
                        if (currentAttributes != null) {
                            linkages = currentAttributes.optJSONArray("linkages");
                        }
                        logger.d("VelleVel_link", linkages == null ? "linkages is null" : "linkages is " + linkages.toString());
                    } catch (Throwable throwable) {
                    }
                }
            }
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 2:
                // Only kind 2 has a custom text form, showing the lower and upper insets. The
                // other kinds use Object's default.
                return "Bounds{lower=" + (Insets) this.first + " upper=" + (Insets) this.second + "}";
            default:
                return super.toString();
        }
    }

    /**
     * The record is posted right away as a single-item batch and is not stored first.
     */
    public void reportInvalidCrash(String reason) {
        ComInfoManager info = ComInfoManager.getInstance();
        long now = System.currentTimeMillis();
        String record = "&app_version=" + info.appVersion + "&app_name=" + info.appName + "&app_bundle_id="
                + info.bundleId + "&client_type=android&user_id=" + info.getUserId() + "&sdk_version="
                + info.sdkVersion + "&event_time=" + ((SimpleDateFormat) this.first).format(new Date(now))
                + "&device_id=" + info.getDeviceId() + "&debug=" + (info.isDebug ? 1 : 0)
                + "&event_code=BuglyCrashCatchInvalid&param_0=" + reason;
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(record);
        Pair pair = IntValue.post(arrayList);
        Log2.info("Report an invalid crash processing record, rspCode:%s rspMsg:%s", pair.first, pair.second);
    }

    @Override
    public void updateExperimentConfig(Map map) {
        ((LorvaVelWrapper) this.first).updateExperimentConfig(map);
    }

    @Override
    public void updateFrequencyConfig(Map map) {
        ((LorvaVelWrapper) this.second).updateFrequencyConfig(map);
    }

    @Override
    public void updateGroupMsgMaxCacheCount(long count) {
        ((LorvaVelWrapper) this.second).updateGroupMsgMaxCacheCount(count);
    }

    @Override
    public void updateMsgMaxCacheCount(long count) {
        ((LorvaVelWrapper) this.second).updateMsgMaxCacheCount(count);
    }

    @Override
    public void updateP2PEnableSwitch(Map map) {
        ((LorvaVelWrapper) this.second).updateP2PEnableSwitch(map);
    }

    @Override
    public void updateRegisterMsgUriSet(Set set) {
        ((LorvaVelWrapper) this.second).updateRegisterMsgUriSet(set);
    }

    public synchronized void cancelPending() {
        ((Handler) BackgroundWorker.handlerHolder.handler).removeCallbacks((GuidQueryTask) this.first);
    }

    public void uploadBatch(ArrayList list) {
        List batch = list;
        if (list.isEmpty()) {
            Log2.info("sla batch report data is empty");
            return;
        }
        Log2.info("sla batch report list size:%s", list.size());
        // Caps one upload at the first records of a large list. The remaining records stay stored.
        if (list.size() > 30) {
            batch = list.subList(0, 30);
        }
        ArrayList<String> payloads = new ArrayList<>();
        for (SlaRecord record : (List<SlaRecord>) batch) {
            payloads.add(record.data);
        }
        Pair pair = IntValue.post(payloads);
        Object[] args = {pair.first, pair.second};
        Log2.log(LogLevel.DEBUG, "sla batch report result, rspCode:%s rspMsg:%s", args);
        // Records are deleted only after a 200 response. Any other response leaves them stored.
        if (((Integer) pair.first).intValue() == 200) {
            batchDeleteSla(batch);
        }
    }

    public GlobalConfig getGlobalConfig() {
        Context context = AppUtils.getApplicationContext();
        // Created at most once, and only when an application context is available. With no context
        // this returns null.
        if ((GlobalConfig) this.second == null && context != null) {
            GlobalConfigFactory factory = GlobalConfig.factory;
            Context globalContext = AppUtils.getApplicationContext();
            Intrinsics.e("getGlobalContext()", globalContext);
            GlobalConfig config = factory.create(globalContext);
            this.second = config;
            ConfigLoader loader = config.loader;
            if (loader != null) {
                loader.load();
            }
        }
        return (GlobalConfig) this.second;
    }

    @Override
    public void initialize(Context context, com.dallevex.mtp.hyns.e_2 adapter) {
        this.first = context;
        this.second = adapter;
        // Prefers the application context, so the support check does not depend on a short-lived
        // context.
        Context appContext = context != null && context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
        // The support flag is written before the initialized flag. A caller that sees initialized
        // as true then reads the final support value.
        LooperHolder.supported = SignalSupport.isSupported(appContext);
        LooperHolder.initialized = true;
    }

    public static String joinEventIds(List list) {
        Iterator iterator = list.iterator();
        if (!iterator.hasNext()) {
            return "";
        }
        // Returns an empty string for an empty list. Otherwise it returns each id in single
        // quotes, separated by commas.
        StringBuilder builder = new StringBuilder("'");
        builder.append(((SlaRecord) iterator.next()).id);
        builder.append("'");
        while (iterator.hasNext()) {
            builder.append(",'");
            builder.append(((SlaRecord) iterator.next()).id);
            builder.append("'");
        }
        return builder.toString();
    }

    public static JSONObject toJson(CacheRecord cacheRecord) throws JSONException {
        JSONObject object = new JSONObject();
        object.put("base_type", cacheRecord.baseType);
        object.put("sub_type", cacheRecord.subType);
        object.put("client_identify", cacheRecord.clientIdentify);
        object.put("event_time", cacheRecord.eventTime);
        object.put("event_time_in_ms", cacheRecord.eventTimeMs);
        object.put("process_launch_id", cacheRecord.launchId);
        return object;
    }

    @Override
    public void onAnalyzeResult(FdLeakIssue issue) {
        FdDumpManager manager = (FdDumpManager) this.second;
        HeapDumpRecord heapRecord = manager.getHeapRecord();
        ArrayList extraFiles = new ArrayList<>();
        if (heapRecord != null) {
            extraFiles = heapRecord.getFilePaths();
        }
        ArrayList dumpResults = issue.dumpResults;
        FdMatcher[] matchers = FdDumpHelper.MATCHERS;
        String absolutePath;
        // Only successful dumps with a file path are zipped. Failed results are logged and left
        // out.
        if (dumpResults != null && !dumpResults.isEmpty()) {
            ArrayList<String> dumpFiles = new ArrayList<>();
            for (FdLeakDumpResult result : (ArrayList<FdLeakDumpResult>) dumpResults) {
                boolean succeeded = result.errorCode == 0;
                String filePath = result.dumpFilePath;
                if (succeeded && !TextUtils.isEmpty(filePath)) {
                    dumpFiles.add(filePath);
                    continue;
                }
                com.bumptech.glide.d_2.j("VelleVel_FdLeak_kDumpHelper", "dump result error or dump file path is empty");
            }
            ArrayList zipInputs = new ArrayList<>();
            zipInputs.addAll(dumpFiles);
            if (!extraFiles.isEmpty()) {
                zipInputs.addAll(extraFiles);
            }
            if (!zipInputs.isEmpty()) {
                String zipName = "fd_dump_" + System.currentTimeMillis() + ".zip";
                String rootPath = MonitorHub.getRootDir();
                if (com.bumptech.glide.h_2.a_5 == null && !TextUtils.isEmpty(rootPath)) {
                    com.bumptech.glide.h_2.a_5 = new File(rootPath, "fd_leak");
                }
                File fdLeakDir = com.bumptech.glide.h_2.a_5;
                File zipDir = new File(fdLeakDir, "zips");
                absolutePath = new File(zipDir, zipName).getAbsolutePath();
                File zipFile = new File(absolutePath);
                // A leftover file with the same name is removed first, so the zip starts empty.
                if (zipFile.exists() && zipFile.isFile()) {
                    MonitorHub.deleteRecursively(zipFile);
                }
                // The source dump files are deleted only after zipping succeeds. The extra heap
                // files are never deleted here.
                if (com.bumptech.glide.e_2.O(zipInputs, absolutePath)) {
                    for (String path : dumpFiles) {
                        MonitorHub.deleteRecursively(new File(path));
                    }
                } else {
                    absolutePath = null;
                }
            } else {
                absolutePath = null;
            }
        } else {
            absolutePath = null;
        }
        // With no zip path the issue is marked with status 4 and nothing is reported.
        if (TextUtils.isEmpty(absolutePath)) {
            issue.status = 4;
            com.bumptech.glide.d_2.f("VelleVel_FdLeak_Trigger", "zip dump files failed when analyzed");
        } else {
            try {
                JSONObject attributes = AppUtils.copyOf(AppUtils.baseAttributes);
                Application application = RuntimeEnv.application;
                attributes.put("process_name", ProcessUtils.getProcessName());
                attributes.put("is64bit", RuntimeEnv.is64Bit);
                attributes.put("fileObj", absolutePath);
                attributes.put("stage", StageTracker.instance.currentStage());
                attributes.put("fd_count", issue.fdCount);
                attributes.put("fd_max_limit", FdUtils.getMaxFdLimit());
                attributes.put("fd_threshold", com.bumptech.glide.h_2.m().g);
                attributes.put("fd_type", FdUtils.getFdTypeName(issue.fdType));
                attributes.put("fd_issue_content", issue.getIssueContent());
                JSONObject fileNames = new JSONObject();
                // Maps each dump type to the file name used in the report body. Unknown types are
                // logged and skipped.
                for (FdLeakDumpResult result : (ArrayList<FdLeakDumpResult>) issue.dumpResults) {
                    int dumpType = result.fd;
                    if (dumpType != 1) {
                        if (dumpType != 2) {
                            if (dumpType != 3) {
                                if (dumpType != 4) {
                                    Logger2.instance.e("FdLeakReporter", "get file name failed");
                                    continue;
                                }
                                fileNames.put("file_stacks", "fd_stacks.txt");
                                continue;
                            }
                            fileNames.put("heap_info", "heap.hprof");
                            continue;
                        }
                        fileNames.put("thread_info", "threads.txt");
                        continue;
                    }
                    fileNames.put("fd_info", "fd.txt");
                }
                Application app = RuntimeEnv.application;
                AppConfig appConfig = RuntimeEnv.config;
                JSONObject params = AppUtils.buildReportParams(app, "memory", "fd_leak", appConfig);
                params.put("Attributes", attributes);
                params.put("Body", fileNames);
                params.put("stack_structure_type", 1);
                String productId = appConfig.productId;
                ReportData report = new ReportData(productId, "FdLeakAnalyzed", params);
                ReportStrategy strategy = report.strategy;
                strategy.mode = 1;
                report.attachFile(absolutePath, true);
                report.attached = true;
                ReportPreparer.applyFlag(false, report);
                ReportPreparer.prepare(report);
                Reporter.instance.report(report, null);
            } catch (JSONException jSONException) {
                com.bumptech.glide.d_2.f("FdLeakReporter", "reportAnalyzeResult failed: " + jSONException.getMessage());
            }
        }
        // The wrapped listener is notified whether the report succeeded or not.
        FdDumpListener listener = (FdDumpListener) this.first;
        if (listener != null) {
            listener.onAnalyzeResult(issue);
        }
    }

    @Override
    public void onItem(int index, FdLeakDumpResult result) {
        FdDumpListener listener = (FdDumpListener) this.first;
        if (listener != null) {
            listener.onItem(index, result);
        }
    }

    /**
     * Lookup failures return null rather than propagate.
     */
    @Override
    public CacheRecord getEventAt(long time) {
        try {
            return ((com.google.android.gms.internal.measurement.j4_2) this.first).e(time);
        } catch (Throwable throwable) {
            return null;
        }
    }
}
