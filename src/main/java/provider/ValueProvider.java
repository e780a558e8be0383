/*
 * Supplies values on request through Function0.invoke. Each shared instance carries an index fixed
 * at construction, and invoke switches on it to read DiagCore state, create a new object or probe
 * the classpath. Indexes 4, 9 and 10 build a fresh executor or Handler on every call, so a caller
 * that wants a single instance must keep the result. Any throwable raised inside invoke leaves it
 * unchanged.
 */
package provider;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.tencent.tddiag.protocol.DeviceInfoAdapter;

import diag.report.DiagCore;

import java.util.UUID;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

/**
 * One function class that serves several lazily built values of the diagnosis SDK; index picks which value
 * invoke returns: 3 the device info adapter, 4 a one-thread executor, 5 the package name, 6 the app label, 7 whether the automation library is
 * present, 8 the install uuid, 9 and 10 a main-looper Handler. Instances are shared singletons. The merged
 * class's other kinds are set aside in ValueProviderRoles.
 */
public final class ValueProvider extends Lambda implements Function0 {
    public static final ValueProvider g;
    public static final ValueProvider h;
    public static final ValueProvider k;
    public static final ValueProvider l;
    public static final ValueProvider m;
    public static final ValueProvider n;
    /** DiagReporter.appKey: the app's label, escaped into the report query. */
    public static final ValueProvider appKeyInit;
    /** DiagReporter.guid until DiagCore.setGuid gives the user's guid: the app's package name. */
    public static final ValueProvider guidInit;
    public final int index;
    /** ReplayManager's capturer: the replay scheduler that app.constants.EnvironmentSupplier builds. */
    public static final Function0 SCHEDULER = app.constants.EnvironmentSupplier.replayScheduler;
    /** ReplayResources' replay directory, as app.constants.EnvironmentSupplier builds it. */
    public static final Function0 REPLAY_DIR = app.constants.EnvironmentSupplier.replayDirectory;

    static {
        // Each instance passes 0 to Lambda as its arity, matching Function0's zero arguments.
        // Together the eight instances cover each index from 3 to 10 once.
        g  = new ValueProvider(0, 3);
        h  = new ValueProvider(0, 4);
        k  = new ValueProvider(0, 7);
        l  = new ValueProvider(0, 8);
        m  = new ValueProvider(0, 9);
        n  = new ValueProvider(0, 10);
        appKeyInit = new ValueProvider(0, 6);
        guidInit = new ValueProvider(0, 5);
    }

    /**
     * i becomes the Lambda arity, and every instance built in this class passes 0.
     */
    public ValueProvider(int i, int index) {
        super(i);
        this.index = index;
    }

    @Override
    public final Object invoke() {
        Object obj = null;
        try {
            switch (this.index) {
                case 3:
                    // Returns the adapter that DiagCore holds; while that is still null, a Kotlin
                    // UninitializedPropertyAccessException naming deviceInfoAdapter is thrown
                    // instead.
                    DeviceInfoAdapter deviceInfoAdapter = DiagCore.deviceInfoAdapter;
                    if (deviceInfoAdapter != null) {
                        return deviceInfoAdapter;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("deviceInfoAdapter");
                    throw null;
                case 4:
                    TimeUnit timeUnit = TimeUnit.SECONDS;
                    LinkedBlockingQueue linkedBlockingQueue = new LinkedBlockingQueue();
                    // One core and one maximum thread with an unbounded LinkedBlockingQueue, so
                    // tasks run one at a time in submission order. allowCoreThreadTimeOut lets
                    // even that thread end after 10 idle seconds.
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
                        // Class.forName loads and initializes the class. Only a
                        // ClassNotFoundException gives false; other errors leave through the outer
                        // catch.
                        Class.forName("com.tencent.automationlib.Automation");
                        return true;
                    } catch (ClassNotFoundException unused) {
                        return false;
                    }
                case 8:
                    Context context3 = DiagCore.getContext();
                    // The uuid is read or created once; later calls skip the preferences and
                    // return the stored string.
                    if (com.bumptech.glide.g_2.a == null) {
                        SharedPreferences sharedPreferences = context3.getSharedPreferences("tddiag_uuid", 0);
                        String str = null;
                        try {
                            str = sharedPreferences.getString("uuid", null);
                        } catch (ClassCastException unused2) {
                        }
                        if (str == null) {
                            str = UUID.randomUUID().toString();
                            // apply saves in the background, but the in-memory preferences update
                            // at once.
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
                    // Cases 9 and 10 are identical: each call creates a new Handler bound to the
                    // main thread's looper.
                    obj = new Handler(Looper.getMainLooper());
                    return obj;
                case 10:
                    obj = new Handler(Looper.getMainLooper());
                    return obj;
                default:
                    // throw null raises a NullPointerException for any index outside 3 to 10.
                    throw null;
            }
        } catch (Throwable throwable) {
            // Checked exceptions pass through unchanged; the RuntimeException return type lets
            // this be written as a throw statement.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * o is ignored, and the arity is always 0.
     */
    public ValueProvider(Object o, int index) {
        super(0);
        this.index = index;
    }

    // Rethrows checked reflection exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // T is erased at runtime, so the cast does nothing and the original throwable is thrown
        // without wrapping.
        throw (T) throwable;
    }
}

