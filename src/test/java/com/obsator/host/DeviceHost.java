package com.obsator.host;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Application;
import android.app.Instrumentation;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.os.IBinder;
import android.provider.Settings;
import androidx.startup.InitializationProvider;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Host side (test class path): what a device gives the app and Robolectric lacks, applied to every run
 * through robolectric.properties. Before the application's onCreate: an android id, a signing certificate
 * on the app's package info, the app's process name, and the manifest's startup provider attached as the
 * system does before onCreate. A bound service of the app gets its own onBind binder (one instance per
 * service); an intent that no installed service answers is not bound.
 */
@Implements(Instrumentation.class)
public class DeviceHost extends ShadowInstrumentation {
    private final Map<ComponentName, IBinder> binders = new HashMap<>();

    @Implementation
    protected void callApplicationOnCreate(Application app) throws Exception {
        String packageName = app.getPackageName();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID,
                String.format("%016x", new Random().nextLong()));
        PackageInfo packageInfo = Shadows.shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(packageName);
        packageInfo.signatures = new Signature[] {new Signature(packageName.getBytes("UTF-8"))};
        packageInfo.applicationInfo.processName = packageName;
        app.getApplicationInfo().processName = packageName;
        ProviderInfo startup = app.getPackageManager().getProviderInfo(
                new ComponentName(app, InitializationProvider.class), PackageManager.GET_META_DATA);
        new InitializationProvider().attachInfo(app, startup);
        reflector(InstrumentationDirect.class, realObject).callApplicationOnCreate(app);
    }

    @Implementation
    protected boolean bindService(Intent intent, ServiceConnection connection, int flags) {
        Application app = (Application) org.robolectric.RuntimeEnvironment.getApplication();
        ResolveInfo info = app.getPackageManager().resolveService(intent, 0);
        if (info == null) {
            return false;
        }
        ComponentName name = new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name);
        IBinder binder = binders.computeIfAbsent(name, key -> {
            try {
                Class<? extends Service> type = Class.forName(key.getClassName()).asSubclass(Service.class);
                return Robolectric.buildService(type, intent).create().get().onBind(intent);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        });
        Shadows.shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, name, binder);
        return super.bindService(intent, connection, flags);
    }

    @ForType(Instrumentation.class)
    interface InstrumentationDirect {
        @Direct
        void callApplicationOnCreate(Application app);
    }
}
