/*
 * Holds one role object in `value`, with `kind` picking the role, and each method casts `value` to
 * the type its role needs. The roles are: a tagged binary reader over a wrapped byte array
 * (`readValue`, `readString`, `checkCount`), a parser pool (`release`), an executor that delivers
 * network responses, a `Consumer` that forwards errors or disposables, a continuation that fetches
 * and caches remote settings, a window-insets listener and a locked disk-cache lookup.
 * Constructors set `kind` for good. Calling a method on a holder built for another role fails with
 * `ClassCastException`.
 */
package deviceid;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.view.View;

import androidx.compose.foundation.lazy.layout.e1_2;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.Objects;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

import appinfo.AppInfo;
import cache.SettingsCache;
import cachesource.CachedSource;
import app.codec.ArrayValue;
import app.codec.ByteValue;
import app.codec.BytesValue;
import app.codec.DoubleValue;
import app.codec.FloatValue;
import app.codec.IntValue;
import app.codec.ListValue;
import app.codec.LongValue;
import app.codec.MapValue;
import app.codec.NumberValue;
import app.codec.PooledRecord;
import app.codec.ShortValue;
import app.codec.StringValue;
import app.codec.Value;
import common.IoUtils;
import decoding.DecodeException;
import decoding.HeadReader;
import delivery.DeliveryRunnable;
import diskcache.CacheKey;
import diskcache.CacheSnapshot;
import diskcache.DiskCache;
import disposables.Disposable;
import flow.FollowUpRunnable;
import flow.InnerObserver;
import functions.Consumer;
import helpers.DisposableHelper;
import model.Settings;
import network.Request;
import observers.Observer2;
import parser.SettingsJsonParser;
import pool.PooledParser;
import request.SettingsRequest;
import responses.Response;
import runtime.AppRuntime;
import settings.HttpGetRequest;
import settings.SettingsController;
import spi.SettingsSpi;
import tasks.Continuation;
import tasks.Task;
import tasks.TaskCompletion;

public final class ConfigHolder implements Consumer, OnApplyWindowInsetsListener, Continuation {

    /**
     * Final. Only `accept` and the int-only constructor branch on it; every other method ignores
     * it and trusts the type of `value`.
     */
    public final int kind;

    /**
     * Public and mutable, so callers may set or replace it after construction; each method reads
     * it afresh on every call.
     */
    public Object value;

    /**
     * The boolean is ignored and `value` stays null until a caller assigns it.
     */
    public ConfigHolder(int i, boolean z) {
        this.kind = i;
    }

    public ConfigHolder(String str, boolean z) {
        this.kind = 0;
        this.value = str;
    }

    /**
     * `ByteBuffer.wrap` shares the caller's array rather than copying it and starts at position 0
     * in big-endian order, so every multi-byte read in `readValue` is big-endian and advances this
     * one shared position.
     */
    public ConfigHolder(byte[] bArr) {
        this.kind = 8;
        this.value = ByteBuffer.wrap(bArr);
    }

    /**
     * Kinds 11 and 12 get ready-made values. Every other kind starts a new thread on each
     * construction.
     */
    public ConfigHolder(int i) {
        this.kind = i;
        switch (i) {
            case 11:
                this.value = new String[]{"android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE"};
                return;
            case 12:
                // Empty deque that `release` later fills with parsers handed back for reuse.
                this.value = new ArrayDeque(0);
                return;
            default:
                // Any kind other than 11 or 12 starts its own max-priority `HandlerThread` and
                // keeps a `Handler` bound to its looper. The thread keeps running after the
                // constructor returns.
                final HandlerThread handlerThread = new HandlerThread("NSDetectNetMgr--reportResDetectDispatch");
                handlerThread.setPriority(Thread.MAX_PRIORITY);
                handlerThread.start();
                this.value = new Handler(handlerThread.getLooper(), null);
                return;
        }
    }

    public ConfigHolder(Object obj, int i) {
        this.kind = i;
        this.value = obj;
    }

    /**
     * Calls `h(true)` and does the cache `get` inside one `synchronized` block on the `DiskCache`,
     * so code that also locks that cache never sees the step between them. Returns null on a cache
     * miss.
     */
    final public CachedSource acquire() {
        e1_2 owner = (e1_2) this.value;
        DiskCache diskCache = (DiskCache) owner.f_3;
        CacheSnapshot snapshot;
        synchronized (diskCache) {
            owner.h(true);
            snapshot = diskCache.get(((CacheKey) owner.d).key);
        }
        if (snapshot != null) {
            return new CachedSource(snapshot, 2);
        }
        return null;
    }

    @Override
    public void accept(Object obj) {
        // Kind 2 treats `obj` as a `Throwable` for the observer's `onError`; any other kind treats
        // it as a `Disposable`.
        switch (this.kind) {
            case 2:
                ((Observer2) this.value).onError((Throwable) obj);
                return;
            default:
                Disposable disposable = (Disposable) obj;
                InnerObserver observer = (InnerObserver) this.value;
                // `getClass()` throws `NullPointerException` when `value` is null, before
                // `setOnce` is reached.
                observer.getClass();
                DisposableHelper.setOnce(observer, disposable);
                return;
        }
    }

    /**
     * `value` acts only as a null check here; the result itself comes from `AppRuntime`.
     * `getContext` works the same way.
     */
    public Application getApplication() {
        AppInfo appInfo = (AppInfo) this.value;
        if (appInfo != null) {
            return AppRuntime.getApplication();
        }
        return null;
    }

    public Context getContext() {
        AppInfo appInfo = (AppInfo) this.value;
        if (appInfo != null) {
            return AppRuntime.getContext();
        }
        return null;
    }

    public void deliver(Request request, Response response, FollowUpRunnable followUp) {
        // Both the flag and the marker are set on the calling thread before hand-off, so they are
        // already in place when the `DeliveryRunnable` runs on the executor.
        request.responseDelivered = true;
        request.addMarker("post-response");
        ((Executor) this.value).execute(new DeliveryRunnable(request, response, followUp));
    }

    // Reads one tagged value; returns null at a struct end, on an unknown type or on truncated input.
    public Value readValue() {
        ByteBuffer byteBuffer = (ByteBuffer) this.value;
        // Taken from a pool. The `finally` block returns it on every exit, including a
        // `DecodeException` or any other exception.
        PooledRecord pooledRecord = PooledRecord.obtain();
        try {
            HeadReader.readHead(pooledRecord, byteBuffer);
            byte type = pooledRecord.type;
            // Type 12 carries no payload; only the tag from the head is used.
            if (type == 12) {
                return Value.forTag(pooledRecord.tag);
            }
            // This null is what ends the loop in case 10. A truncated item inside such a list also
            // returns null, so the outer list simply ends there.
            if (type == 11) {
                return null;
            }
            switch (type) {
                case 0: {
                    byte data = byteBuffer.get();
                    ByteValue byteValue = new ByteValue(pooledRecord.tag);
                    byteValue.value = data;
                    return byteValue;
                }
                case 1: {
                    short data = byteBuffer.getShort();
                    ShortValue shortValue = new ShortValue(pooledRecord.tag);
                    shortValue.value = data;
                    return shortValue;
                }
                case 2: {
                    int data = byteBuffer.getInt();
                    IntValue intValue = new IntValue(pooledRecord.tag);
                    intValue.value = data;
                    return intValue;
                }
                case 3: {
                    long data = byteBuffer.getLong();
                    LongValue longValue = new LongValue(pooledRecord.tag);
                    longValue.value = data;
                    return longValue;
                }
                case 4: {
                    float data = byteBuffer.getFloat();
                    FloatValue floatValue = new FloatValue(pooledRecord.tag);
                    floatValue.value = data;
                    return floatValue;
                }
                case 5: {
                    double data = byteBuffer.getDouble();
                    DoubleValue doubleValue = new DoubleValue(pooledRecord.tag);
                    doubleValue.value = data;
                    return doubleValue;
                }
                case 6: {
                    // The one-byte length is unsigned: a byte of -56 becomes -56 + 256 = 200 bytes
                    // of text.
                    int length = byteBuffer.get();
                    if (length < 0) {
                        length += 256;
                    }
                    return readString(pooledRecord, length);
                }
                case 7:
                    return readString(pooledRecord, byteBuffer.getInt());
                case 8: {
                    // The entry count is itself a tagged value that must decode to a
                    // `NumberValue`. Keys and values are read alternately into parallel arrays, so
                    // `keys[i]` pairs with `values[i]`.
                    int count = checkCount(((NumberValue) readValue()).intValue2(), byteBuffer);
                    Value[] keys = new Value[count];
                    Value[] values = new Value[count];
                    for (int i = 0; i < count; i++) {
                        keys[i] = readValue();
                        values[i] = readValue();
                    }
                    MapValue mapValue = new MapValue(pooledRecord.tag);
                    mapValue.keys = keys;
                    mapValue.values = values;
                    return mapValue;
                }
                case 9: {
                    int count = checkCount(((NumberValue) readValue()).intValue2(), byteBuffer);
                    Value[] items = new Value[count];
                    for (int i = 0; i < count; i++) {
                        items[i] = readValue();
                    }
                    ArrayValue arrayValue = new ArrayValue(pooledRecord.tag);
                    arrayValue.items = items;
                    return arrayValue;
                }
                // No count is stored here; items are read until `readValue` returns null.
                case 10: {
                    ArrayList arrayList = new ArrayList();
                    while (true) {
                        Value item = readValue();
                        if (item != null) {
                            arrayList.add(item);
                        } else {
                            Value[] items = (Value[]) arrayList.toArray(new Value[0]);
                            ListValue listValue = new ListValue(pooledRecord.tag);
                            listValue.items = items;
                            return listValue;
                        }
                    }
                }
                case 13: {
                    // The outer tag is saved first because the second `readHead` overwrites the
                    // pooled record.
                    int tag = pooledRecord.tag;
                    HeadReader.readHead(pooledRecord, byteBuffer);
                    if (pooledRecord.type != 0) {
                        // `DecodeException` is not caught here and propagates to the caller.
                        throw new DecodeException("type mismatch, simple_list only support byte, tag: " + tag + ", type: " + ((int) pooledRecord.type));
                    }
                    byte[] bytes = new byte[checkCount(((NumberValue) readValue()).intValue2(), byteBuffer)];
                    byteBuffer.get(bytes);
                    BytesValue bytesValue = new BytesValue(tag);
                    bytesValue.bytes = bytes;
                    return bytesValue;
                }
                default:
                    return null;
            }
        } catch (BufferUnderflowException ignored) {
            return null;
        } finally {
            PooledRecord.recycle(pooledRecord);
        }
    }

    /**
     * Caps a count at the bytes still unread before any array is sized. For example, a count of 10
     * with 4 bytes remaining, or any negative count, throws `BufferUnderflowException`, which
     * `readValue` turns into null.
     */
    private static int checkCount(int count, ByteBuffer byteBuffer) {
        if (count < 0 || count > byteBuffer.remaining()) {
            throw new BufferUnderflowException();
        }
        return count;
    }

    /**
     * Decodes as GBK and falls back to the platform default charset when GBK is unsupported.
     * `pooledRecord` supplies only the tag.
     */
    public StringValue readString(PooledRecord pooledRecord, int length) {
        byte[] bytes = new byte[checkCount(length, (ByteBuffer) this.value)];
        ((ByteBuffer) this.value).get(bytes);
        String str;
        try {
            str = new String(bytes, "GBK");
        } catch (UnsupportedEncodingException ignored) {
            str = new String(bytes);
        }
        StringValue stringValue = new StringValue(pooledRecord.tag);
        stringValue.value = str;
        return stringValue;
    }

    /**
     * Synchronized so concurrent releases don't corrupt the deque. References are cleared before
     * pooling so an idle parser holds no old input or output. Requires a kind-12 holder.
     */
    public synchronized void release(PooledParser parser) {
        parser.source = null;
        parser.result = null;
        ((ArrayDeque) this.value).offer(parser);
    }

    @Override
    public Task fetchSettings(Object params) throws JSONException {
        SettingsController reqSettings = (SettingsController) this.value;
        SettingsSpi httpRequest = (SettingsSpi) reqSettings.settingsSpi;
        SettingsRequest requestData = (SettingsRequest) reqSettings.settingsRequest;
        String url = httpRequest.url;
        FileWriter writer = null;
        JSONObject object;
        try {
            HashMap paramsParent = SettingsSpi.buildQueryParams(requestData);
            HttpGetRequest builder2 = new HttpGetRequest(url, paramsParent);
            builder2.header("User-Agent", "Crashlytics Android SDK/18.6.4");
            builder2.header("X-CRASHLYTICS-DEVELOPER-TOKEN", "YOUR_DEVELOPER_TOKEN");
            SettingsSpi.applyHeaders(builder2, requestData);
            String requestMessage = "Requesting settings from " + url;
            // Level 3 is `Log.DEBUG` and level 2 is `Log.VERBOSE`, so the query params are logged
            // only at the more verbose level.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", requestMessage, null);
            }
            String paramsMessage = "Settings query params were: " + paramsParent;
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", paramsMessage, null);
            }
            object = httpRequest.handleResponse(builder2.execute());
        } catch (IOException e) {
            Log.e("FirebaseCrashlytics", "Settings request failed.", e);
            // A failed request leaves `object` null, which skips caching, publishing and task
            // completion below.
            object = null;
        }
        if (object != null) {
            SettingsJsonParser config = (SettingsJsonParser) reqSettings.settingsParser;
            Settings detectCfg = config.parse(object);
            SettingsCache own = (SettingsCache) reqSettings.cachedSettingsIo;
            long expiresAtMillis = detectCfg.expiresAtMillis;
            own.getClass();
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Writing settings to cache file...", null);
            }
            try {
                // Written into the same object that is cached and then logged, so both carry the
                // expiry.
                object.put("expires_at", expiresAtMillis);
                writer = new FileWriter((File) own.cacheFile);
                writer.write(object.toString());
                writer.flush();
            } catch (Exception e) {
                Log.e("FirebaseCrashlytics", "Failed to cache settings", e);
            } finally {
                IoUtils.closeOrLog(writer, "Failed to close settings writer.");
            }
            SettingsController.logSettings(object, "Loaded settings: ");
            String str = (String) requestData.instanceId;
            // Mode 0 is `MODE_PRIVATE`.
            SharedPreferences.Editor editor = ((Context) reqSettings.context).getSharedPreferences("com.google.firebase.crashlytics", 0).edit();
            editor.putString("existing_instance_identifier", str);
            editor.apply();
            ((AtomicReference) reqSettings.settings).set(detectCfg);
            ((TaskCompletion) ((AtomicReference) reqSettings.settingsTask).get()).trySetResult(detectCfg);
        }
        return TaskFactory.forResult(null);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) this.value;
        WindowInsetsCompat newInsets = collapsingToolbarLayout.getFitsSystemWindows() ? insets : null;
        if (!Objects.equals(collapsingToolbarLayout.F, newInsets)) {
            collapsingToolbarLayout.F = newInsets;
            collapsingToolbarLayout.requestLayout();
        }
        return insets.a.c();
    }
}
