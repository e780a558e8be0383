/*
 * Runs one of many unrelated jobs behind a single Callable, chosen by the integer kind, with
 * source and payload as untyped operands that each branch casts to the types it needs. Construct
 * it with a kind and the two operands, then invoke call(), usually through an executor; kinds 0 to
 * 17 have their own case, and any other kind, including the 18 set by the SessionState
 * constructor, runs the consent-checked block after the switch. Every throwable from a branch
 * leaves call() unchanged through rethrow, so checked exceptions escape without being declared.
 * finalize() releases the Room query only for kind 0.
 */
package app.auth;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Binder;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import androidx.work.impl.WorkDatabase_Impl;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.client.zzu;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.a01;
import com.google.android.gms.internal.ads.ag1;
import com.google.android.gms.internal.ads.ai0;
import com.google.android.gms.internal.ads.at0;
import com.google.android.gms.internal.ads.az_2;
import com.google.android.gms.internal.ads.bi0;
import com.google.android.gms.internal.ads.co1;
import com.google.android.gms.internal.ads.cz0;
import com.google.android.gms.internal.ads.d11;
import com.google.android.gms.internal.ads.e11;
import com.google.android.gms.internal.ads.eb1;
import com.google.android.gms.internal.ads.ef1;
import com.google.android.gms.internal.ads.eo1;
import com.google.android.gms.internal.ads.f11;
import com.google.android.gms.internal.ads.fi0;
import com.google.android.gms.internal.ads.gw_2;
import com.google.android.gms.internal.ads.hw_2;
import com.google.android.gms.internal.ads.iw;
import com.google.android.gms.internal.ads.jw_2;
import com.google.android.gms.internal.ads.kt0;
import com.google.android.gms.internal.ads.mg0_2;
import com.google.android.gms.internal.ads.mi0;
import com.google.android.gms.internal.ads.n21;
import com.google.android.gms.internal.ads.o1_2;
import com.google.android.gms.internal.ads.px0;
import com.google.android.gms.internal.ads.qa1;
import com.google.android.gms.internal.ads.qk;
import com.google.android.gms.internal.ads.qv_2;
import com.google.android.gms.internal.ads.r21;
import com.google.android.gms.internal.ads.ru0;
import com.google.android.gms.internal.ads.s40;
import com.google.android.gms.internal.ads.si0;
import com.google.android.gms.internal.ads.te_2;
import com.google.android.gms.internal.ads.ti0;
import com.google.android.gms.internal.ads.tl_2;
import com.google.android.gms.internal.ads.uc_2;
import com.google.android.gms.internal.ads.uo1;
import com.google.android.gms.internal.ads.v31;
import com.google.android.gms.internal.ads.wi0;
import com.google.android.gms.internal.ads.wk_2;
import com.google.android.gms.internal.ads.xd_2;
import com.google.android.gms.internal.ads.xh0;
import com.google.android.gms.internal.ads.xi0;
import com.google.android.gms.internal.ads.xx;
import com.google.android.gms.internal.ads.zo1;
import com.google.android.gms.internal.ads.zy_2;
import com.google.android.gms.internal.ads.zzcbv;
import com.google.android.gms.internal.ads.zzeqf;
import com.google.android.gms.internal.ads.zzgiu;
import com.google.android.gms.internal.ads.zzige;
import com.google.android.gms.internal.measurement.y3_2;
import com.google.android.gms.measurement.internal.zzao;
import com.google.android.gms.measurement.internal.zzr;

import java.util.Objects;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

import ui.BoosterSession;
import ui.ConsentSettings;
import ui.ConsentType;
import ui.DataStore;
import ui.SessionState;

import ads.bridge.DispatchHolder;

import app.core2.TaggedHolder;
import app.annotations.DelegateHandler;

public final class CallableTask implements Callable
{
    /**
     * Fixed at construction and read by both call() and finalize(); there is no setter, so one
     * instance always runs the same branch.
     */
    public final int    kind;
    /**
     * Cast to a different type by each branch; a mismatch surfaces as a ClassCastException thrown
     * out of call().
     */
    public final Object source;
    public final Object payload;

    /**
     * Takes payload before source, the reverse of the other constructors, and ignores the boolean;
     * branch2 becomes kind.
     */
    public CallableTask(Object payload, Object source, boolean branch, int branch2)
    {
        kind = branch2;
        this.payload = payload;
        this.source = source;
    }

    public CallableTask(int kind, Object source, Object payload)
    {
        this.kind = kind;
        this.source = source;
        this.payload = payload;
    }

    /**
     * Starts the connection only once per holder: under the lock on holder.c, flag d lets just the
     * first caller store the request, call checkAvailabilityAndConnect and attach the listener.
     * Every caller then waits on the same holder.b future. The wait is bounded by flag J6, so a
     * slow connection ends in TimeoutException rather than blocking forever.
     */
    private Object getWithTimeout() throws InterruptedException, ExecutionException, TimeoutException
    {
        bi0 holder = (bi0) ((qv_2) payload).f;
        zzcbv request = (zzcbv)source;

        az_2 result;
        // The lock makes the test-and-set of d atomic, so two concurrent callers cannot both
        // connect or register the listener twice.
        synchronized ((Object) holder.c) {
            if (!holder.d) {
                holder.d = true;
                holder.f = request;
                holder.g.checkAvailabilityAndConnect();
                result = holder.b;
                result.addListener(new s40(holder, 13), zy_2.h);
                fi0.b(holder.h, result, holder.i);
            }
            else {
                result = holder.b;
            }
        }
        qk timeoutFlag = wk_2.J6;
        // Seconds to wait come from the flag; if it yields 30, get() blocks for at most 30
        // seconds.
        int timeoutSeconds = (Integer) zzba.zzc().a(timeoutFlag);
        return (mi0)
            result.get(timeoutSeconds, TimeUnit.SECONDS);
    }

    // Runs the task selected by kind.
    @Override
    public final Object call()
    {
        try {
            Object result;
            switch (kind)
            {
                case 0:
                {
                    ScreenState systemState = (ScreenState)source;
                    androidx.room.RoomSQLiteQuery query = (androidx.room.RoomSQLiteQuery)payload;
                    Cursor cursor = ((WorkDatabase_Impl)systemState.database).query(query, null);
                    try {
                        // TRUE only when the query returns at least one row and its first column
                        // is nonzero; an empty result gives FALSE.
                        result = cursor.moveToFirst() && cursor.getInt(0) != 0 ? Boolean.TRUE : Boolean.FALSE;
                    }
                    finally {
                        // Closing in finally frees the cursor even when getInt throws.
                        cursor.close();
                    }
                    return result;
                }
                case 1:
                {
                    return ((xd_2) payload).a((Context) source);
                }
                case 2:
                {
                    te_2 feature = (te_2) payload;
                    eb1 target;
                    // The future to wait on is j.c when j exists, otherwise i; the second check
                    // repeats the same choice before get() is called.
                    cz0 extractConstants = feature.j;
                    if (extractConstants != null) {
                        target = (eb1) extractConstants.c;
                    }
                    else
                        target = feature.i;

                    if (target != null) {
                        if (extractConstants != null) {
                            target = (eb1) extractConstants.c;
                        }
                        else
                            target = feature.i;

                        // Blocks until that future finishes, so feature.b() below is read only
                        // afterwards.
                        target.get();
                    }
                    // When b() returns null nothing is passed on; zzige and NullPointerException
                    // from b() or a() are swallowed, and this case always returns null.
                    co1 request = feature.b();
                    if (request != null) {
                        try {
                            zo1 player = (uc_2) source;

                            // Holding the lock on player serializes calls to its a method with
                            // other code locking the same object.
                            synchronized (player) {
                                byte[] bazFuture = request.b();
                                uo1 factory = uo1.a;
                                int mode = eo1.a;
                                player.a(bazFuture, uo1.b);
                            }
                        }
                        catch (zzige zzigeVar) {
                        }
                        catch (NullPointerException e) {
                        }
                    }
                    return null;
                }
                case 3: {
                    jw_2 feature = (jw_2) source;
                    WeakHashMap<Context, iw> map = feature.a;
                    Context context = (Context) payload;
                    iw cached = (iw)map.get(context);
                    hw_2 bestResult = null;
                    // The cached entry is reused only if it exists and its time a plus the
                    // interval from tl_2.d is not before now. For example a=1000, interval 500,
                    // now 1600 gives 1500 < 1600, so a fresh gw_2 is built without the cached
                    // state.
                    if (
                        cached == null
                            || cached.a
                            + (Long) tl_2.d.I()
                            < zzt.zzk().currentTimeMillis()
                    ) {
                        gw_2 bestResult2 = new gw_2(context);
                        bestResult = bestResult2.a();
                    }
                    else {
                        // Entry still current: builds from the cached b field.
                        gw_2 bestResult2 = new gw_2(context, cached.b);
                        bestResult = bestResult2.a();
                    }
                    // Either way a new iw replaces the map entry for this context; the WeakHashMap
                    // drops entries whose Context is no longer referenced elsewhere.
                    iw next = new iw(feature, bestResult);
                    feature.a.put(context, next);
                    return bestResult;
                }
                case 4:
                {
                    xx sessionInfo = (xx) payload;
                    Context context = (Context) source;
                    // The result of k is cast to String, so a non-String return throws
                    // ClassCastException.
                    String instanceId = (String) sessionInfo.k(context, "getAppInstanceId");
                    return instanceId;
                }
                case 5:
                {
                    mg0_2 request = (mg0_2) payload;
                    kt0 ad = (kt0)source;
                    // Order matters here: the flag on e is set and ad is marked before ad.zzm() is
                    // handed to p.b.
                    request.e.zzc(Boolean.TRUE);
                    ad.zzd(true);
                    request.p.b(ad.zzm());
                    return null;
                }
                case 6: {
                    return getWithTimeout();
                }
                case 7: {
                    xh0 feature = (xh0) payload;
                    zzcbv request = (zzcbv)source;
                    // Same timeout flag as case 6, so both request paths wait equally long.
                    Future future = feature.d.c(request);
                    qk timeoutFlag = wk_2.J6;
                    int timeoutSeconds = (Integer) zzba.zzc().a(timeoutFlag);
                    return (mi0) future.get(timeoutSeconds, TimeUnit.SECONDS);
                }
                case 8:
                {
                    ai0 feature = (ai0) payload;
                    wi0 request = (wi0)source;
                    // Reports 35 on entry and 36 only on success.
                    feature.b(35);
                    int j = -1;
                    int k = 0;
                    try {
                        // Tries up to the m8 flag's count, each time with a new ag1, and returns c
                        // of the first response whose code is 200. With a limit of 3 and codes
                        // 500, 500, 500 it fails with code 500; with a limit of 0 or less j stays
                        // -1 and the message reports -1.
                        while (true) {
                            qk retryFlag = wk_2.m8;
                            int maxRetries = (Integer) zzba.zzc().a(retryFlag);
                            if (k < maxRetries) {
                                Context context = feature.b;
                                String version = feature.c.afmaVersion;
                                // The returned uid is discarded.
                                Binder.getCallingUid();
                                ag1 g = new ag1(12, context, version, null);
                                xi0 xiVar = g.n(request);
                                j = xiVar.a;
                                qk trackFlag = wk_2.n8;
                                boolean track = (Boolean) zzba.zzc().a(trackFlag);
                                // When flag n8 is on, the zero-based attempt index is recorded
                                // under "fr" before the code is checked.
                                if (track) {
                                    String arg1 = "fr";
                                    int arg2 = k;
                                    feature.i.b(arg1, String.valueOf(arg2));
                                }
                                if (j == 200) {
                                    feature.b(36);
                                    return xiVar.c;
                                }
                                k++;
                                continue;
                            }
                            // Capacity is the digit count of j plus 40, covering the fixed prefix.
                            String errorMsg = new StringBuilder(String.valueOf(j).length() + 40).append("Received HTTP error code from ad server:").append(j).toString();
                            throw new zzeqf(1, errorMsg);
                        }
                    }
                    catch (Exception e) {
                        String msg = e.getMessage() == null ? "Fetch failed." : e.getMessage();
                        throw new zzeqf(msg, e);
                    }
                }
                case 9:
                {
                    // Blocks on d until the result is available.
                    xi0 xiVar = (xi0) ((at0) payload).d.get();
                    qa1 target = (qa1) source;
                    Object required = target.b;
                    Object required1 = target.b;
                    // Pairs the fetched result with b and a of target.b, which must be an si0.
                    return new ti0(xiVar, ((si0)required).b, ((si0)required1).a);
                }
                case 10: {
                    ru0 router = (ru0) payload;
                    String request = (String)source;
                    zzu signerFactory = router.d;
                    qk targetFlag = wk_2.oa;
                    boolean target = (Boolean) zzba.zzc().a(targetFlag);
                    // A signature parameter is considered only when flag oa is on and the URL
                    // passes zzh or zzi.
                    if (target && (zzt.zzc().zzh(request) || zzt.zzc().zzi(request))) {
                        co1 request3 = router.g.c;
                        String request2 = null;
                        if (request3 != null) {
                            // Flags 10 are Base64.URL_SAFE | Base64.NO_WRAP, so the value has no
                            // line breaks and is safe in a query string.
                            request2 = Base64.encodeToString(request3.b(), 10);
                        }
                        HashMap array = new HashMap();
                        // If c was null the map stays empty but is still passed non-null, unlike
                        // the else branch, which passes null.
                        if (request2 != null) {
                            qk sigFlag = wk_2.pa;
                            String sigParamName = (String)zzba.zzc().a(sigFlag);
                            array.put(sigParamName, request2);
                        }
                        return signerFactory.zzc(request, array);
                    }
                    else {
                        return signerFactory.zzc(request, null);
                    }
                }
                case 11:
                {
                    a01 feature = (a01) payload;
                    Object target = source;
                    // Locking feature keeps two writers of the same file from sharing one temp
                    // file.
                    synchronized (feature) {
                        File target2 = (File)feature.a;
                        ef1.t(target2);
                        String parent = target2.getParent();
                        String name = target2.getName();
                        // The temp file sits in the target's directory with ".temp" appended, e.g.
                        // data.bin becomes data.bin.temp, so the rename stays within one
                        // directory.
                        StringBuilder builder = new StringBuilder(5 + String.valueOf(name).length());
                        builder = builder.append(name);
                        builder = builder.append(".temp");
                        String name2 = builder.toString();
                        File file = new File(parent, name2);

                        // Write to a temporary file first, then move it over the target.
                        try {
                            // try-with-resources closes the stream before the rename.
                            try (FileOutputStream fos = new FileOutputStream(file)) {
                                feature.c.c(target, fos);
                            }
                            // A false renameTo becomes an IOException, which the catch below
                            // handles like a write failure.
                            if (!file.renameTo(feature.a)) {
                                String errorMessage = "Failed to rename file.";
                                throw new IOException(errorMessage);
                            }
                        }
                        catch (IOException iOException) {
                            // The temp file is deleted on any IOException, then the same exception
                            // is rethrown.
                            file.delete();
                            throw iOException;
                        }
                    }
                    return null;
                }
                case 12:
                {
                    e11 context = (e11) payload;
                    f11 request = (f11)source;
                    ClassLoader classLoader = context.l;
                    d11 decryptor = context.d;
                    byte[] keyBytes = context.k;
                    String classNameEncrypted = request.a;
                    try {
                        decryptor.getClass();
                        // Class and method names are both produced by d11.a from request strings
                        // and key k, converted with charset d11.a, then resolved through class
                        // loader l; getMethod finds only public methods, inherited ones included.
                        String className = new String(d11.a(classNameEncrypted, keyBytes), d11.a);
                        Class clazz = classLoader.loadClass(className);
                        String methodNameEncrypted = request.b;
                        String methodName = new String(d11.a(methodNameEncrypted, keyBytes), d11.a);
                        Class[] paramTypes = request.c;
                        return clazz.getMethod(methodName, paramTypes);
                    }
                    catch (zzgiu
                    | ClassNotFoundException
                    | NoSuchMethodException
                    | NullPointerException e3) {
                        // Decoding, loading or lookup failures all collapse into one
                        // IllegalStateException.
                        throw new IllegalStateException(e3);
                    }
                }
                case 13:
                {
                    n21 feature = (n21) payload;
                    Context context = (Context) source;
                    v31 report = feature.d;
                    // Stays empty when a.b() is null (reported as 15004) or when the key yields
                    // null (reported as 15006).
                    String sdkUid = "";
                    px0 key = feature.a.b();
                    if (key == null) {
                        report.b(15004);
                    }
                    else {
                        String sdkUidFromKey = key.b(context);
                        if (sdkUidFromKey != null) {
                            sdkUid = sdkUidFromKey;
                        }
                        else {
                            report.b(15006);
                        }
                    }
                    return sdkUid;
                }
                case 14:
                {
                    r21 feature = (r21) payload;
                    Context ctx = (Context) source;
                    HashMap map = new HashMap();
                    (feature.f).f(20106, new o1_2(11, feature, map, ctx));
                    // The map handed to the o1_2 callback is turned into the string by g, then
                    // cleared.
                    String str = feature.g(map);
                    map.clear();
                    return str;
                }
                case 15:
                {
                    TaggedHolder sp = (TaggedHolder) source;
                    DispatchHolder dh = (DispatchHolder) sp.primary;
                    Class clz = (Class) payload;
                    dh.getClass();
                    LinkedList list = new LinkedList();
                    String keyName = ((DelegateHandler) dh.first).resolveClassName(clz);
                    Context sharedContext = (Context) dh.third;
                    // Mode 0 is Context.MODE_PRIVATE.
                    SharedPreferences prefs = sharedContext.getSharedPreferences("datong_storage", 0);
                    String rawJson = prefs.getString(keyName, null);

                    // A missing or empty entry gives an empty list.
                    if (!TextUtils.isEmpty(rawJson)) {
                        try {
                            JSONObject encAjson = new JSONObject(rawJson);
                            JSONObject objClass = (JSONObject) encAjson;

                            Iterator keys = objClass.keys();
                            while (keys.hasNext()) {
                                String key1 = (String)keys.next();
                                String encryptObjValue = objClass.getString(key1);

                                com.tencent.qqlive.module.videoreport.storage.util.a_2 decoder = (com.tencent.qqlive.module.videoreport.storage.util.a_2) dh.second;
                                String targetName = encryptObjValue;

                                // Each JSON value is passed to the decoder together with clz; null
                                // results are skipped, and kept pairs use the JSON key.
                                Object decoded = decoder.a(clz, targetName);
                                if (decoded != null) {
                                    list.add(new Pair(key1, decoded));
                                }
                            }
                        }
                        catch (JSONException e) {
                            String msg = "json parse failure, error: " + e.getLocalizedMessage();
                            String where = "SpService";
                            y3_2.p(where, msg);
                        }
                        catch (Error e) {
                            String msg = "getAllObjects, error: " + e.getLocalizedMessage();
                            String where = "SpService";
                            y3_2.p(where, msg);
                        }
                    }

                    return list;
                }
                case 16:
                {
                    BoosterSession session = (BoosterSession) source;
                    // ensureReady runs before the store is read, and validate checks it before the
                    // query.
                    session.state.ensureReady();
                    DataStore request = session.state.store;
                    SessionState.validate(request);
                    String requestId = (String) payload;
                    Object response = request.query(requestId);
                    return response;
                }
                case 17:
                {
                    BoosterSession session = (BoosterSession) source;
                    // The bundle is loaded only after ensureReady, keyed by the app id in arg.b.
                    session.state.ensureReady();
                    zzr arg = (zzr) payload;
                    String app = arg.b;
                    Bundle bundle = session.state.loadBundle(app);
                    zzao bundleResult = new zzao(bundle);
                    return bundleResult;
                }
                default:
                    break;
            }

            // Reached for every kind without a case, which includes 18 from the SessionState
            // constructor.
            zzr arg = (zzr) payload;
            // Throws NullPointerException when the app id is null.
            String appIdChecked = Preconditions.checkNotNull(arg.b);
            SessionState appStats = (SessionState) source;
            String appInstanceId = null;
            // Both checks must grant ANALYTICS_STORAGE: the stored consent for this app and the
            // consent built from arg.t with 100; otherwise null is returned and a warning logged.
            if (appStats.consentFor(appIdChecked).isGranted(ConsentType.ANALYTICS_STORAGE) && ConsentSettings.of(100, arg.t).isGranted(ConsentType.ANALYTICS_STORAGE)) {
                appInstanceId = appStats.appInfo(arg).getAppInstanceId();
            }
            else {
                appStats.logger().warning.write("Analytics storage consent denied. Returning null app instance id");
            }
            return appInstanceId;
        }
        catch (Throwable undeclared$0) {
            // rethrow always throws, so its return value is never used; the throw keyword only
            // satisfies the compiler.
            throw rethrow(undeclared$0);
        }
    }

    @Override
    public void finalize() throws Throwable
    {
        // Only kind 0 owns a Room query to release; every other kind defers to Object.finalize.
        switch (kind) {
            case 0:
                ((androidx.room.RoomSQLiteQuery)payload).release();
                break;
            default:
                super.finalize();
                break;
        }
    }

    /**
     * kind 18 has no case in call(), so it runs the consent block; requireNonNull rejects a null
     * state at construction.
     */
    public CallableTask(SessionState state, zzr request)
    {
        kind = 18;
        payload = request;
        Objects.requireNonNull(state);
        source = state;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T
    {
        throw (T) t;
    }
}
