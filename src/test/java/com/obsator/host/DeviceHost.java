package com.obsator.host;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Application;
import android.app.Instrumentation;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.net.VpnService;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.Settings;
import androidx.startup.InitializationProvider;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Host side (test class path): what a device gives the app and Robolectric lacks, applied to every run
 * through robolectric.properties. Before the application's onCreate: an android id, a signing certificate
 * on the app's package info, the app's process name, and the manifest's startup provider attached as the
 * system does before onCreate. A service of the app runs as one instance, created on its first bind or
 * start: a bind gets its onBind binder, a start its onStartCommand (on the main thread); an intent that no
 * installed service answers is not bound or run. A VPN's interface
 * (VpnService.Builder, shadowed by {@link Tun}) is the system's: it takes the addresses, routes and DNS
 * servers without parsing them and an allowed app when it is installed, and establish() gives the tun
 * device's descriptor (a file of its own).
 */
@Implements(Instrumentation.class)
public class DeviceHost extends ShadowInstrumentation {
    private final Map<ComponentName, Service> services = new HashMap<>();
    private final Map<ComponentName, IBinder> binders = new HashMap<>();
    private int startIds;

    @Implementation
    protected void callApplicationOnCreate(Application app) throws Exception {
        String packageName = app.getPackageName();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID,
                String.format("%016x", new Random().nextLong()));
        PackageInfo packageInfo = Shadows.shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(packageName);
        packageInfo.signatures = new Signature[] {new Signature(packageName.getBytes("UTF-8"))};
        packageInfo.applicationInfo.processName = packageName;
        app.getApplicationInfo().processName = packageName;
        // The Play Store app, as the app's devices have it (the dynamic modules and billing come through it).
        PackageInfo playStore = new PackageInfo();
        playStore.packageName = "com.android.vending";
        playStore.applicationInfo = new ApplicationInfo();
        playStore.applicationInfo.packageName = playStore.packageName;
        Shadows.shadowOf(app.getPackageManager()).installPackage(playStore);
        ProviderInfo startup = app.getPackageManager().getProviderInfo(
                new ComponentName(app, InitializationProvider.class), PackageManager.GET_META_DATA);
        new InitializationProvider().attachInfo(app, startup);
        reflector(InstrumentationDirect.class, realObject).callApplicationOnCreate(app);
    }

    @Implementation
    protected boolean bindService(Intent intent, ServiceConnection connection, int flags) {
        ComponentName name = resolve(intent);
        if (name == null) {
            return false;
        }
        IBinder binder = binders.computeIfAbsent(name, key -> service(key, intent).onBind(intent));
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(intent, name, binder);
        return super.bindService(intent, connection, flags);
    }

    @Override
    protected ComponentName startService(Intent intent) {
        ComponentName started = super.startService(intent);
        ComponentName name = resolve(intent);
        if (name != null) {
            Service service = service(name, intent);
            int startId = ++startIds;
            new Handler(Looper.getMainLooper()).post(() -> service.onStartCommand(intent, 0, startId));
        }
        return started;
    }

    /** The app's service that [intent] names, or null when no installed service answers it. */
    private static ComponentName resolve(Intent intent) {
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveService(intent, 0);
        return info == null ? null : new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name);
    }

    /** The running instance of the service [name], created on its first bind or start. */
    private Service service(ComponentName name, Intent intent) {
        return services.computeIfAbsent(name, key -> {
            try {
                Class<? extends Service> type = Class.forName(key.getClassName()).asSubclass(Service.class);
                return Robolectric.buildService(type, intent).create().get();
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    @ForType(Instrumentation.class)
    interface InstrumentationDirect {
        @Direct
        void callApplicationOnCreate(Application app);
    }

    @Implements(VpnService.Builder.class)
    public static class Tun {
        @RealObject
        private VpnService.Builder builder;

        @Implementation
        protected VpnService.Builder addAddress(String address, int prefixLength) {
            return builder;
        }

        @Implementation
        protected VpnService.Builder addRoute(String address, int prefixLength) {
            return builder;
        }

        @Implementation
        protected VpnService.Builder addDnsServer(String address) {
            return builder;
        }

        @Implementation
        protected VpnService.Builder addAllowedApplication(String packageName) throws PackageManager.NameNotFoundException {
            RuntimeEnvironment.getApplication().getPackageManager().getApplicationInfo(packageName, 0);
            return builder;
        }

        @Implementation
        protected ParcelFileDescriptor establish() throws IOException {
            ParcelFileDescriptor tun = ParcelFileDescriptor.open(File.createTempFile("tun", null), ParcelFileDescriptor.MODE_READ_WRITE);
            // The interface goes down with the VPN: closing the app's descriptor leaves the file to the system.
            return new ParcelFileDescriptor(tun) {
                @Override
                public void close() {
                }
            };
        }
    }
}
