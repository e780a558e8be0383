package provider;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.work.impl.t_2;

import com.google.gson.Gson;

import app.monitor.TaggedValue;
import app.monitor.Utils;

import kotlin.jvm.functions.Function0;

import components.DefaultComponent;
import components.SecondaryComponent;

import config.ConfigHolder;

import core.Monitors;

import com.tencent.tddiag.protocol.DeviceInfoAdapter;

import diag.report.DiagCore;

import lazy.LazyValue;

import logging.Logger2;

import registry.ItemRegistry;
import registry.RegistryItem;

import runtime.BaseFunction;
import kotlin.jvm.internal.Intrinsics;

import screenshot.WindowManagerSpy;
import screenshot.WindowSpy;
import screenshot.WorkerThreadFactory;

import storage.StoragePaths;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;

/**
 * One function class that serves many lazily built values; index picks which value invoke returns.
 * Instances are shared singletons.
 */
/**
 * The whole merged supplier ValueProvider, set aside unchanged but renamed: its other kinds (app name, state
 * holders, registries, Gson, components, TLS, replay scheduler/dir, paint, bitmap, window-manager reflection)
 * need classes that are missing, and no caller reads them through ValueProvider's fields. ValueProvider keeps
 * kinds 3, 4, 7, 8, 9 and 10, the ones DiagCore, DiagReporter and UploadManager read.
 */
final class ValueProviderRoles extends BaseFunction implements Function0 {
    public static final ValueProviderRoles d;
    public static final ValueProviderRoles e;
    public static final ValueProviderRoles f;
    public static final ValueProviderRoles g;
    public static final ValueProviderRoles h;
    public static final ValueProviderRoles i;
    public static final ValueProviderRoles j;
    public static final ValueProviderRoles k;
    public static final ValueProviderRoles l;
    public static final ValueProviderRoles m;
    public static final ValueProviderRoles n;
    public static final ValueProviderRoles o;
    public static final ValueProviderRoles p;
    public static final ValueProviderRoles q;
    public static final ValueProviderRoles r;
    public static final ValueProviderRoles s;
    public static final ValueProviderRoles t;
    public static final ValueProviderRoles u;
    public static final ValueProviderRoles v;
    public static final ValueProviderRoles w;
    public static final ValueProviderRoles x;
    public static final ValueProviderRoles y;
    public static final ValueProviderRoles z;
    public static final ValueProviderRoles A;
    public static final ValueProviderRoles B;
    public static final ValueProviderRoles C;
    public static final ValueProviderRoles D;
    public static final ValueProviderRoles E;
    public final int index;

    static {
        d  = new ValueProviderRoles(0, 0);
        e  = new ValueProviderRoles(0, 1);
        f  = new ValueProviderRoles(0, 2);
        g  = new ValueProviderRoles(0, 3);
        h  = new ValueProviderRoles(0, 4);
        i  = new ValueProviderRoles(0, 5);
        j  = new ValueProviderRoles(0, 6);
        k  = new ValueProviderRoles(0, 7);
        l  = new ValueProviderRoles(0, 8);
        m  = new ValueProviderRoles(0, 9);
        n  = new ValueProviderRoles(0, 10);
        o  = new ValueProviderRoles(0, 11);
        p  = new ValueProviderRoles(0, 12);
        q  = new ValueProviderRoles(0, 13);
        r  = new ValueProviderRoles(0, 14);
        // Index 16, the TLS context, has no constant here; the jump from s (15) to t (17) is on
        // purpose.
        s  = new ValueProviderRoles(0, 15);
        t  = new ValueProviderRoles(0, 17);
        u  = new ValueProviderRoles(0, 18);
        v  = new ValueProviderRoles(0, 19);
        w  = new ValueProviderRoles(0, 20);
        x  = new ValueProviderRoles(0, 21);
        y  = new ValueProviderRoles(0, 22);
        z  = new ValueProviderRoles(0, 23);
        A  = new ValueProviderRoles(0, 24);
        B  = new ValueProviderRoles(0, 25);
        C  = new ValueProviderRoles(0, 26);
        D  = new ValueProviderRoles(0, 27);
        E  = new ValueProviderRoles(0, 28);
    }

    public ValueProviderRoles(int i, int index) {
        super(i);
        this.index = index;
    }

    @Override
    public final Object invoke() {
        Object obj = null;
        try {
            switch (this.index) {
                case 0:
                    Context context = ConfigHolder.appContext;
                    CharSequence charSequence = null;
                    // The app name is cached in t_2.g; an empty cached value counts as missing and
                    // is looked up again.
                    if (!TextUtils.isEmpty(t_2.g)) {
                        return t_2.g;
                    }

                    if (context != null) {
                        try {
                            charSequence = context.getPackageManager().getApplicationLabel(context.getApplicationInfo());
                        } catch (Throwable e) {
                            Logger2.instance.error("VelleVel_common_AppInfo", e);
                        }

                    }

                    // A failed or missing label is stored as "", so the next call looks it up
                    // again.
                    t_2.g = String.valueOf(charSequence == null ? "" : charSequence);
                    Logger2.instance.debug("VelleVel_common_AppInfo", "getAppName, name: " + t_2.g);
                    return t_2.g;
                case 1:
                    return new StateHolder();
                case 2:
                    return new SessionState();
                case 3:
                    DeviceInfoAdapter deviceInfoAdapter = DiagCore.deviceInfoAdapter;
                    if (deviceInfoAdapter != null) {
                        return deviceInfoAdapter;
                    }
                    // throwUninitialized is expected to throw; the throw null after it only ends
                    // the branch for the compiler.
                    Intrinsics.throwUninitializedPropertyAccessException("deviceInfoAdapter");
                    throw null;
                case 4:
                    TimeUnit timeUnit = TimeUnit.SECONDS;
                    LinkedBlockingQueue linkedBlockingQueue = new LinkedBlockingQueue();
                    // One thread at most with an unbounded queue, so tasks run one at a time in
                    // order; the idle thread exits after 10 seconds.
                    ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(1, 1, 10, timeUnit, linkedBlockingQueue);
                    threadPoolExecutor.allowCoreThreadTimeOut(true);
                    return threadPoolExecutor;
                case 5:
                    return DiagCore.getContext().getPackageName();
                case 6:
                    Context context2 = DiagCore.getContext();
                    return context2.getApplicationInfo().loadLabel(context2.getPackageManager()).toString();
                case 7:
                    try {
                        // True only when that class can be loaded in this process.
                        Class.forName("com.tencent.automationlib.Automation");
                        return true;
                    } catch (ClassNotFoundException unused) {
                        return false;
                    }
                case 8:
                    Context context3 = DiagCore.getContext();
                    // The id is computed once per process in g_2.a and kept across launches in the
                    // "tddiag_uuid" preferences.
                    if (com.bumptech.glide.g_2.a == null) {
                        SharedPreferences sharedPreferences = context3.getSharedPreferences("tddiag_uuid", 0);
                        String str = null;
                        try {
                            // A value of another type under "uuid" is treated as absent and
                            // replaced.
                            str = sharedPreferences.getString("uuid", null);
                        } catch (ClassCastException unused2) {
                        }
                        if (str == null) {
                            str = UUID.randomUUID().toString();
                            // apply writes in the background, so a crash right after may lose the
                            // new id; the in-memory copy is still used for this process.
                            sharedPreferences.edit().putString("uuid", str).apply();
                            Intrinsics.checkNotNullExpressionValue(str, "UUID.randomUUID().toStri\u2026apply()\n                }");
                        }
                        com.bumptech.glide.g_2.a = str;
                    }
                    String str2 = com.bumptech.glide.g_2.a;
                    if (str2 != null) {
                        return str2;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("value");
                    throw null;
                case 9:
                    // Cases 9 and 10 each return a new main-looper Handler on every call.
                    obj = new Handler(Looper.getMainLooper());
                    return obj;
                case 10:
                    obj = new Handler(Looper.getMainLooper());
                    return obj;
                case 11:
                    ArrayList arrayList = new ArrayList();
                    // Only keys are copied; the list is a snapshot, and later changes to the group
                    // do not show in it.
                    Iterator it = ItemRegistry.firstGroup.iterator();
                    while (it.hasNext()) {
                        arrayList.add(((RegistryItem) it.next()).key);
                    }
                    return arrayList;
                case 12:
                    ArrayList arrayList2 = new ArrayList();
                    Iterator it2 = ItemRegistry.secondGroup.iterator();
                    while (it2.hasNext()) {
                        arrayList2.add(((RegistryItem) it2.next()).key);
                    }
                    return arrayList2;
                case 13:
                    return new Gson();
                case 14:
                    return new DefaultComponent();
                case 15:
                    return new SecondaryComponent();
                case 16:
                    try {
                        // Returns null instead of throwing when TLS or the trust manager setup
                        // fails; callers must allow for a null context.
                        obj = SSLContext.getInstance("TLS");
                        Intrinsics.checkNotNullExpressionValue(obj, "getInstance(\"TLS\")");
                        TaggedValue.initTrustManager((SSLContext) obj);
                        return obj;
                    } catch (Throwable e2) {
                        e2.printStackTrace();
                        return null;
                    }
                case 17:
                    return 1;
                case 18:
                    return 2;
                case 19:
                    return 0;
                case 20:
                    obj = Executors.newSingleThreadScheduledExecutor(new WorkerThreadFactory());
                    return obj;
                case 21:
                    // Touching Monitors makes sure it is initialized.
                    StoragePaths storage = Monitors.storage;
                    // Example layout: <bugly dir>/bugly_replay/<instanceId>.
                    File file = new File(StoragePaths.getBuglyDir() + File.separator + "bugly_replay" + File.separator + Utils.instanceId);
                    return file;
                case 22:
                    return new Paint();
                case 23:
                    // A new 1x1 ARGB_8888 bitmap on every call.
                    Bitmap createBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                    return createBitmap;
                case 24:
                    // Depends on the case 25 value; when the class could not be loaded, this
                    // returns null without looking up the field.
                    Class cls = (Class) ((LazyValue) WindowManagerSpy.windowManagerGlobalClass).getValue();
                    if (cls != null) {
                        // A missing mViews field is not caught here; NoSuchFieldException goes up
                        // through the outer catch.
                        Field declaredField = cls.getDeclaredField("mViews");
                        obj = declaredField;
                        declaredField.setAccessible(true);
                    }
                    return obj;
                case 25:
                    try {
                        Class<?> cls2 = Class.forName("android.view.WindowManagerGlobal");
                        return cls2;
                    } catch (Throwable th) {
                        Log.w("WindowManagerSpy", th);
                        return obj;
                    }
                case 26:
                    Class cls3 = (Class) ((LazyValue) WindowManagerSpy.windowManagerGlobalClass).getValue();
                    if (cls3 != null) {
                        // getInstance is static, so it is called with a null receiver; the result
                        // is null if the class is missing.
                        Method method = cls3.getMethod("getInstance", null);
                        if (method != null) {
                            obj = method.invoke(null, null);
                        }
                    }
                    return obj;
                case 27:
                    try {
                        // Failure is logged with the SDK level and gives null, so callers must
                        // handle a null class.
                        Class<?> cls4 = Class.forName("com.android.internal.policy.DecorView");
                        return cls4;
                    } catch (Throwable th2) {
                        Log.d("WindowSpy", "Unexpected exception loading DecorView on API " + Build.VERSION.SDK_INT, th2);
                        return obj;
                    }
                case 28:
                    Class cls5 = (Class) ((LazyValue) WindowSpy.decorViewClass).getValue();
                    if (cls5 != null) {
                        try {
                            // Unlike case 24, a missing field here is logged and turns into null
                            // instead of being thrown.
                            Field declaredField2 = cls5.getDeclaredField("mWindow");
                            declaredField2.setAccessible(true);
                            obj = declaredField2;
                        } catch (NoSuchFieldException e3) {
                            Log.d("WindowSpy", "Unexpected exception retrieving " + cls5 + "#mWindow on API " + Build.VERSION.SDK_INT, e3);
                            return null;
                        }
                    }
                    return obj;
                default:
                    // An unknown index ends in a NullPointerException.
                    throw null;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The first argument is ignored; super always gets 0.
     */
    public ValueProviderRoles(Object o, int index) {
        super(0);
        this.index = index;
    }

    // Rethrows checked reflection exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
